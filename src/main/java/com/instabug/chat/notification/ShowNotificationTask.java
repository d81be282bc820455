/*
 * Carries the message through the attach flow. onShow runs when a newly attached view is posted,
 * and onHide runs directly when an existing view is reused.
 */
package com.instabug.chat.notification;

import android.app.Activity;

import com.instabug.chat.model.ChatMessage;
import com.instabug.library.util.ScreenUtility;

class ShowNotificationTask extends ChatNotificationPresenter.NotificationTask {
    final ChatNotificationPresenter presenter;
    final Activity activity;
    final ChatMessage message;

    ShowNotificationTask(ChatNotificationPresenter presenter, Activity activity, ChatMessage message) {
        presenter.super();
        this.presenter = presenter;
        this.activity = activity;
        this.message = message;
    }

    @Override
    void onShow() {
        // The new view is placed at screen height, below the visible area, so SlideInRunnable
        // animates it up from there.
        presenter.notificationView.setY(ScreenUtility.getScreenHeight(activity));
        presenter.showMessage(activity, message);
    }

    @Override
    public void onHide() {
        // A reused view is not moved; only its content is refreshed before the avatar fetch.
        presenter.showMessage(activity, message);
    }
}
