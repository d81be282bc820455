// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the adapter of a chat's messages.
package com.instabug.chat.ui.attachment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.instabug.chat.R;
import com.instabug.chat.model.ChatAttachment;
import com.instabug.chat.model.ChatMessage;
import com.instabug.library.internal.media.AudioPlayer;
import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.BitmapUtils;

import java.util.List;

/**
 * One row per message: the text (a tap reports the message), and its attachment: an image
 * (downloaded, tap to open, or a local one with remove), an audio file with a play/pause toggle,
 * or a video with a thumbnail and a play button once it is downloaded.
 */
public class ChatAdapter extends BaseAdapter {
    final List<ChatMessage> messages;
    final ListView listView;
    final AudioPlayer audioPlayer = new AudioPlayer();
    Listener listener;
    boolean shouldScrollToEnd = true;

    public interface Listener {
        void onAttachmentClick(String url);

        void onAttachmentPathClick(String path);

        void onItemClick(String identifier);
    }

    static class ViewHolder {
        TextView body;
        ImageView image;
        ImageView playToggle;
        ProgressBar progressBar;
        View videoContainer;
        ImageView videoThumbnail;
        View playButton;
    }

    public ChatAdapter(List<ChatMessage> messages, ListView listView, Listener listener) {
        this.messages = messages;
        this.listView = listView;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public ChatMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ChatMessage message = getItem(position);
        ViewHolder holder = new ViewHolder();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        holder.body = new TextView(context);
        holder.body.setText(message.getBody());
        holder.body.setOnClickListener(new ItemClickListener(this, message));
        row.addView(holder.body);
        ChatAttachment attachment = message.getAttachment();
        if (attachment != null) {
            bindAttachment(context, row, holder, attachment, position == getCount() - 1);
        }
        row.setTag(holder);
        return row;
    }

    private void bindAttachment(Context context, LinearLayout row, ViewHolder holder, ChatAttachment attachment, boolean last) {
        switch (attachment.getType()) {
            case IMAGE:
                holder.image = new ImageView(context);
                row.addView(holder.image);
                if (attachment.getLocalPath() != null) {
                    BitmapUtils.loadBitmap(attachment.getLocalPath(), holder.image, 600, 600);
                    ImageView remove = new ImageView(context);
                    remove.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
                    remove.setOnClickListener(new AttachmentRemoveClickListener(this, attachment));
                    row.addView(remove);
                } else {
                    AssetEntity entity = AssetsCacheManager.createEmptyEntity(context, attachment.getUrl(), AssetEntity.AssetType.IMAGE);
                    AssetsCacheManager.getAssetEntity(context, entity, new ImageDownloadCallback(this, holder.image, last));
                }
                holder.image.setOnClickListener(new AttachmentClickListener(this, attachment));
                break;
            case AUDIO:
                String path = attachment.getLocalPath() != null ? attachment.getLocalPath() : attachment.getUrl();
                holder.playToggle = new ImageView(context);
                holder.playToggle.setImageResource(attachment.getPlaybackState() == ChatAttachment.PlaybackState.PLAYING
                        ? R.drawable.instabug_ic_pause : R.drawable.instabug_ic_play);
                holder.playToggle.setOnClickListener(new AudioPlayToggleListener(this, attachment, path, holder));
                audioPlayer.addOnStopListener(new AudioStopListener(this, path, attachment, holder));
                row.addView(holder.playToggle);
                break;
            case VIDEO:
                holder.progressBar = new ProgressBar(context);
                FrameLayout container = new FrameLayout(context);
                container.setVisibility(View.GONE);
                holder.videoContainer = container;
                holder.videoThumbnail = new ImageView(context);
                ImageView play = new ImageView(context);
                play.setImageResource(R.drawable.instabug_ic_play);
                holder.playButton = play;
                container.addView(holder.videoThumbnail);
                container.addView(play);
                row.addView(holder.progressBar);
                row.addView(container);
                AssetEntity video = AssetsCacheManager.createEmptyEntity(context, attachment.getUrl(), AssetEntity.AssetType.VIDEO);
                AssetsCacheManager.getAssetEntity(context, video, new VideoDownloadCallback(this, holder));
                break;
            default:
                break;
        }
    }
}
