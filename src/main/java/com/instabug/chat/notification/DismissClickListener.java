/*
 * Handles the Dismiss button: it forgets the message so it is not replayed on resume, slides the
 * card down with animation, and then notifies the listener.
 */
package com.instabug.chat.notification;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ChatNotificationPresenter presenter;

    DismissClickListener(ChatNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.clearChatMessage();
        presenter.dismissAnimated();
        presenter.listener.onDismiss();
    }
}
