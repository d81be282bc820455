package com.symerex.raye7fen.ui.feature.base;

import android.view.View;

/**
 * Setting it makes a view clickable, so taps stop at that view.
 */
public class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // do nothing - just consume the click
    }
}
