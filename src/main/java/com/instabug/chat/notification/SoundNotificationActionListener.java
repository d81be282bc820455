/*
 * Sound-related presenter callbacks: replying stops the sound through SoundPlayer for the given
 * activity, and dismissing does nothing.
 */
package com.instabug.chat.notification;

import android.app.Activity;

class SoundNotificationActionListener implements ChatNotificationPresenter.NotificationActionListener {
    final SoundPlayer soundPlayer;
    final Activity activity;

    SoundNotificationActionListener(SoundPlayer soundPlayer, Activity activity) {
        this.soundPlayer = soundPlayer;
        this.activity = activity;
    }

    @Override
    public void onReply() {
        soundPlayer.stop(activity);
    }

    @Override
    public void onDismiss() {

    }
}
