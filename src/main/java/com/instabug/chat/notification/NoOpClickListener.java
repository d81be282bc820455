/*
 * An empty click handler that is set on the notification card, so taps on the card are taken by it
 * and do nothing.
 */
package com.instabug.chat.notification;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final ChatNotificationPresenter presenter;

    NoOpClickListener(ChatNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {

    }
}
