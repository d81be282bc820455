/*
 * Runs after a report is submitted and the keyboard is hidden: it shows ThanksFragment when
 * BugSettings enables thanks messages, and otherwise finishes the hosting activity through the
 * fragment.
 */
package com.instabug.bug.view.extrafields;

import com.instabug.bug.settings.BugSettings;
import com.instabug.bug.view.ThanksFragment;

class ThanksOrFinishRunnable implements Runnable {
    final ExtraFieldsFragment fragment;

    ThanksOrFinishRunnable(ExtraFieldsFragment extraFieldsFragment) {
        this.fragment = extraFieldsFragment;
    }

    @Override
    public void run() {
        if (BugSettings.getInstance().isThanksMessageEnabled()) {
            ThanksFragment.newInstance().show(fragment.getFragmentManager(), "Instabug-Thanks-Fragment");
        } else {
            fragment.finishActivity();
        }
    }
}
