/*
 * Chat list view contract: shows chats or an empty state, and reports whether it is active.
 */
package com.instabug.chat.ui.chatlist;

import androidx.fragment.app.Fragment;

import com.instabug.chat.model.Chat;
import com.instabug.library.core.ui.BaseContract;

import java.util.ArrayList;

interface ChatsView extends BaseContract.View<Fragment> {
    boolean isActive();

    void showChats(ArrayList<Chat> chats);

    void showEmpty();
}
