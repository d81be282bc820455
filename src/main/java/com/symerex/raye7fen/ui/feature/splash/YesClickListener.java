/*
 * A debounced click listener for the update dialog's yes button. Each accepted click calls
 * ForceUpdateDialog.yes(), which opens the store through UpdateCallback.
 */
package com.symerex.raye7fen.ui.feature.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YesClickListener extends DebouncingOnClickListener {
    final ForceUpdateDialog_ViewBinding binding;
    final ForceUpdateDialog target;

    YesClickListener(ForceUpdateDialog_ViewBinding binding, ForceUpdateDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.yes();
    }
}
