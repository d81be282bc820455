/*
 * Butter Knife debounced click handler that the view binding attaches to the passenger-left
 * popup's add-passenger button; each accepted click calls addPassengers, which opens the
 * matched-passengers screen and closes the popup.
 */
package com.symerex.raye7fen.ui.popups;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PassengerLeftClickListener extends DebouncingOnClickListener {

    final PassengerLeftPopupActivity_ViewBinding binding;
    final PassengerLeftPopupActivity activity;


    PassengerLeftClickListener(PassengerLeftPopupActivity_ViewBinding binding,
                                      PassengerLeftPopupActivity activity)
    {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.addPassengers();
    }
}
