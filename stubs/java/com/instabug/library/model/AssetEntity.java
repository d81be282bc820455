// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a downloaded asset (image, video, audio).
package com.instabug.library.model;

import java.io.File;

public class AssetEntity {
    private final String key;
    private final String url;
    private final AssetType type;
    private final File file;

    public enum AssetType {
        IMAGE,
        VIDEO,
        AUDIO
    }

    public AssetEntity(String key, String url, AssetType type, File file) {
        this.key = key;
        this.url = url;
        this.type = type;
        this.file = file;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public AssetType getType() {
        return type;
    }

    public File getFile() {
        return file;
    }
}
