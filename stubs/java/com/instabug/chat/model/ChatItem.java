// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): an entry of the chat screens.
package com.instabug.chat.model;

public interface ChatItem {
    String getIdentifier();
}
