// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the store of chats.
package com.instabug.chat.cache;

import com.instabug.chat.model.Chat;

import java.util.ArrayList;

public class ChatsCacheManager {
    private static final ArrayList<Chat> chats = new ArrayList<>();

    public static synchronized ArrayList<Chat> getChats() {
        return new ArrayList<>(chats);
    }

    /** Adds the chat, replacing a stored chat with the same identifier. */
    public static synchronized void addChat(Chat chat) {
        for (int i = 0; i < chats.size(); i++) {
            if (chats.get(i).getIdentifier().equals(chat.getIdentifier())) {
                chats.set(i, chat);
                return;
            }
        }
        chats.add(chat);
    }
}
