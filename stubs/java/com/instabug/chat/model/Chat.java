// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a chat (a thread of messages).
package com.instabug.chat.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Chat implements ChatItem, Serializable {
    private final String id;
    private final List<ChatMessage> messages = new ArrayList<>();

    public Chat(String id) {
        this.id = id;
    }

    @Override
    public String getIdentifier() {
        return id;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    /** The newest message, or null. */
    public ChatMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
