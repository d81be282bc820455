/*
 * Passes the tapped chat item's identifier to the adapter's listener, which is called without a
 * null check and so must be set first.
 */
package com.instabug.chat.ui.attachment;

import android.view.View;

import com.instabug.chat.model.ChatItem;

class ItemClickListener implements View.OnClickListener {

    final ChatAdapter adapter;
    final ChatItem item;

    ItemClickListener(final ChatAdapter adapter, final ChatItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        adapter.listener.onItemClick(item.getIdentifier());
    }

}
