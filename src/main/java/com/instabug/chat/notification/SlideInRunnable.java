/*
 * Makes the notification visible and animates it up until its bottom edge meets the bottom of the
 * screen, then marks it visible.
 */
package com.instabug.chat.notification;

import android.app.Activity;
import android.view.View;

import com.instabug.library.util.ScreenUtility;

class SlideInRunnable implements Runnable {
    final ChatNotificationPresenter presenter;
    final Activity activity;

    SlideInRunnable(ChatNotificationPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void run() {
        presenter.notificationView.setVisibility(View.VISIBLE);
        // The target y is screen height minus view height, for example 1920 − 300 = 1620. The
        // listener is cleared so that a HideOnAnimationEndListener left from an earlier hide
        // cannot make the card invisible when this animation ends.
        presenter.notificationView.animate().y(ScreenUtility.getScreenHeight(activity) - presenter.notificationView.getHeight()).setListener(null).start();
        presenter.visible = true;
    }
}
