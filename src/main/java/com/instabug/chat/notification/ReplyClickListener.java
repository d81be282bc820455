/*
 * Handles the Reply button: it forgets the message, hides the card at once without animation, and
 * then notifies the listener.
 */
package com.instabug.chat.notification;

import android.view.View;

class ReplyClickListener implements View.OnClickListener {
    final ChatNotificationPresenter presenter;

    ReplyClickListener(ChatNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.clearChatMessage();
        presenter.hide(false);
        presenter.listener.onReply();
    }
}
