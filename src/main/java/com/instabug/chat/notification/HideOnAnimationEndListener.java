/*
 * Finishes an animated hide by making the notification invisible once it has slid below the
 * screen.
 */
package com.instabug.chat.notification;

import android.animation.Animator;
import android.view.View;

class HideOnAnimationEndListener extends ChatNotificationPresenter.EmptyAnimatorListener {
    final ChatNotificationPresenter presenter;

    HideOnAnimationEndListener(ChatNotificationPresenter presenter) {
        // The qualified super call is required because EmptyAnimatorListener is an inner class of
        // the presenter.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        presenter.notificationView.setVisibility(View.INVISIBLE);
    }
}
