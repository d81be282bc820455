// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the adapter of the chat list.
package com.instabug.chat.ui.chatlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.chat.R;
import com.instabug.chat.model.Chat;
import com.instabug.chat.model.ChatMessage;
import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.model.AssetEntity;

import java.util.ArrayList;

/** One row per chat: the last sender's avatar (downloaded), name and message. */
public class ChatsAdapter extends BaseAdapter {
    private final ArrayList<Chat> chats;

    static class ChatViewHolder {
        ImageView image;
        TextView title;
        TextView message;
    }

    public ChatsAdapter(ArrayList<Chat> chats) {
        this.chats = chats;
    }

    @Override
    public int getCount() {
        return chats.size();
    }

    @Override
    public Chat getItem(int position) {
        return chats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        ChatViewHolder holder = new ChatViewHolder();
        holder.image = new ImageView(context);
        holder.image.setImageResource(R.drawable.instabug_ic_avatar);
        holder.title = new TextView(context);
        holder.message = new TextView(context);
        row.addView(holder.image);
        row.addView(holder.title);
        row.addView(holder.message);
        ChatMessage last = getItem(position).getLastMessage();
        if (last != null) {
            holder.title.setText(last.getSenderName());
            holder.message.setText(last.getBody());
            if (last.getSenderAvatarUrl() != null) {
                AssetEntity avatar = AssetsCacheManager.createEmptyEntity(context, last.getSenderAvatarUrl(), AssetEntity.AssetType.IMAGE);
                AssetsCacheManager.getAssetEntity(context, avatar, new AssetDownloadListener(this, holder));
            }
        }
        row.setTag(holder);
        return row;
    }
}
