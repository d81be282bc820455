/*
 * A debounced click listener for the update dialog's no button. Each accepted click calls
 * ForceUpdateDialog.no(), which closes the app through UpdateCallback.
 */
package com.symerex.raye7fen.ui.feature.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoClickListener extends DebouncingOnClickListener {
    final ForceUpdateDialog_ViewBinding binding;
    final ForceUpdateDialog target;

    NoClickListener(ForceUpdateDialog_ViewBinding binding, ForceUpdateDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.no();
    }
}
