/*
 * Finds yes_button and no_button in the source view and attaches debounced click listeners that
 * call the dialog's yes() and no(). It keeps both views so that unbind can detach the listeners
 * and drop every reference.
 */
package com.symerex.raye7fen.ui.feature.splash;

import android.view.View;

import com.symerex.raye7fen.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForceUpdateDialog_ViewBinding implements Unbinder {
    private ForceUpdateDialog target;
    private View noView;
    private View yesView;

    public ForceUpdateDialog_ViewBinding(final ForceUpdateDialog target, View source) {
        this.target = target;
        // findRequiredView fails when the id is absent from source, and the text names the bound
        // method in that error.
        View view = Utils.findRequiredView(source, R.id.yes_button, "method 'yes'");
        this.yesView = view;
        view.setOnClickListener(new YesClickListener(this, target));
        View view2 = Utils.findRequiredView(source, R.id.no_button, "method 'no'");
        this.noView = view2;
        view2.setOnClickListener(new NoClickListener(this, target));
    }

    @Override
    public void unbind() {
        // target is cleared on the first unbind, so a second call throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.yesView.setOnClickListener(null);
        this.yesView = null;
        this.noView.setOnClickListener(null);
        this.noView = null;
    }
}
