// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a chat message.
package com.instabug.chat.model;

import java.io.Serializable;

public class ChatMessage implements ChatItem, Serializable {
    private final String id;
    private final String senderName;
    private final String senderAvatarUrl;
    private final String body;
    private final ChatAttachment attachment;

    public ChatMessage(String id, String senderName, String senderAvatarUrl, String body, ChatAttachment attachment) {
        this.id = id;
        this.senderName = senderName;
        this.senderAvatarUrl = senderAvatarUrl;
        this.body = body;
        this.attachment = attachment;
    }

    @Override
    public String getIdentifier() {
        return id;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderAvatarUrl() {
        return senderAvatarUrl;
    }

    public String getBody() {
        return body;
    }

    /** Null for a text-only message. */
    public ChatAttachment getAttachment() {
        return attachment;
    }
}
