package com.instabug.survey.ui.question;

import android.view.KeyEvent;
import android.view.View;

/**
 * Returns true only for KEYCODE_BACK, which stops further handling of the back key. Other keys
 * pass through.
 */
class BackKeyListener implements View.OnKeyListener {
    final SurveyPagerFragment fragment;

    BackKeyListener(SurveyPagerFragment fragment) {
        this.fragment = fragment;
    }

    // Consumes the back key so it does not reach the view
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
