/*
 * Runs on the UI thread to put the notification view into the activity's decor view, and then
 * schedules the show task.
 */
package com.instabug.chat.notification;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class NotificationAttacher implements Runnable {
    final ChatNotificationPresenter presenter;
    final Activity activity;
    final FrameLayout.LayoutParams params;
    final ChatNotificationPresenter.NotificationTask showTask;

    NotificationAttacher(ChatNotificationPresenter presenter, Activity activity, FrameLayout.LayoutParams params, ChatNotificationPresenter.NotificationTask showTask) {
        this.presenter = presenter;
        this.activity = activity;
        this.params = params;
        this.showTask = showTask;
    }

    @Override
    public void run() {
        // A view can have only one parent, so it is detached from any previous parent first;
        // otherwise addView would throw IllegalStateException.
        if (presenter.notificationView.getParent() != null) {
            ((ViewGroup) presenter.notificationView.getParent()).removeView(presenter.notificationView);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(presenter.notificationView, params);

        // Posting through the view runs showTask on the UI thread after 100 ms.
        presenter.notificationView.postDelayed(showTask, 100L);
    }
}
