/*
 * Chat list presenter contract with start and stop lifecycle calls.
 */
package com.instabug.chat.ui.chatlist;

import com.instabug.library.core.ui.BaseContract;

interface ChatsPresenter extends BaseContract.Presenter {
    void start();

    void stop();
}
