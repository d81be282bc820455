package com.symerex.raye7fen.presentation.adapter;

import android.widget.TextView;

/**
 * Static adapters the bindings call.
 */
public class BindingAdapters {

    /**
     * Shows a text as enabled or disabled by dimming it. The view itself stays clickable, because
     * the bound labels are also the fields that open the place picker.
     */
    public static void setTextEnabled(TextView view, boolean enabled) {
        view.setAlpha(enabled ? 1f : 0.5f);
    }
}
