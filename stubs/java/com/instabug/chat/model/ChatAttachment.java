// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a chat message's attachment.
package com.instabug.chat.model;

import com.instabug.library.model.AssetEntity;

import java.io.Serializable;

/** A file sent with a message: its URL once uploaded, its local path while it is on the device. */
public class ChatAttachment implements Serializable {
    private final AssetEntity.AssetType type;
    private final String url;
    private final String localPath;
    private PlaybackState playbackState = PlaybackState.NONE;

    public enum PlaybackState {
        NONE,
        PLAYING
    }

    public ChatAttachment(AssetEntity.AssetType type, String url, String localPath) {
        this.type = type;
        this.url = url;
        this.localPath = localPath;
    }

    public AssetEntity.AssetType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public PlaybackState getPlaybackState() {
        return playbackState;
    }

    public void setPlaybackState(PlaybackState playbackState) {
        this.playbackState = playbackState;
    }
}
