// Stand-in for the Instabug SDK (not served by any registry): an entry of the chat screens.
package com.instabug.chat.model;

public interface ChatItem {
    String getIdentifier();
}
