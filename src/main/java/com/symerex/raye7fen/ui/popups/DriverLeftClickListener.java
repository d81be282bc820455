/*
 * Butter Knife debounced click handler that the view binding attaches to the driver-left popup's
 * cancel button; each click that passes the debounce calls the activity's gitIt, which closes the
 * screen.
 */
package com.symerex.raye7fen.ui.popups;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriverLeftClickListener extends DebouncingOnClickListener {

    final DriverLeftPopupActivity_ViewBinding binding;
    final DriverLeftPopupActivity activity;


    DriverLeftClickListener(DriverLeftPopupActivity_ViewBinding binding, DriverLeftPopupActivity activity)
    {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.gitIt();
    }
}
