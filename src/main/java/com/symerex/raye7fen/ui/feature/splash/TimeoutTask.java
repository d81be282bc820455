package com.symerex.raye7fen.ui.feature.splash;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs once after the delay and cancels its own timer. It checks Play Services only if the
 * database has not answered.
 */
class TimeoutTask extends TimerTask {
    final SplashActivity activity;
    final Timer timer;
    final boolean[] flags;

    TimeoutTask(SplashActivity activity, Timer timer, boolean[] flags) {
        this.activity = activity;
        this.timer = timer;
        this.flags = flags;
    }

    @Override
    public void run() {
        this.timer.cancel();
        if (!this.flags[0]) {
            // The timer's thread has no looper, so the check (and any dialog it shows) runs on the
            // main thread.
            this.activity.runOnUiThread(this.activity::checkPlayServices);
        }
    }
}
