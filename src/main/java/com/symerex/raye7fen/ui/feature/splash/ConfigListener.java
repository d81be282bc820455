/*
 * Handles the single database snapshot that SplashActivity.onResume requests. It reads the
 * required versionCode under the activity's version key and shows ForceUpdateDialog if that value
 * is above the installed one. Otherwise it runs the Play Services check. It sets flags[0], which
 * it shares with TimeoutTask, so the timeout does not start the check again.
 */
package com.symerex.raye7fen.ui.feature.splash;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class ConfigListener implements ValueEventListener {
    final SplashActivity activity;
    final boolean[] flags;

    ConfigListener(SplashActivity activity, boolean[] flags) {
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        try {
            int version = dataSnapshot.child(this.activity.getVersionKey()).getValue(Integer.class).intValue();
            this.flags[0] = true;
            if (version > this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionCode) {
                new ForceUpdateDialog(this.activity).show();
            } else {
                this.activity.checkPlayServices();
            }
        } catch (Exception e) {
            // A missing key, a non-integer value or a package lookup failure lands here before
            // flags[0] is set. If the timer was scheduled, TimeoutTask then still starts the
            // check.
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Toast.makeText(this.activity, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
        this.flags[0] = true;
        this.activity.checkPlayServices();
    }
}
