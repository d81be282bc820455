/*
 * Butter Knife view binding for the driver-left popup: the constructor fills the activity's view
 * fields and attaches the cancel-button listener, and unbind drops the target.
 */
package com.symerex.raye7fen.ui.popups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.raye7fen.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DriverLeftPopupActivity_ViewBinding implements Unbinder {
    private DriverLeftPopupActivity target;

    private View gitItView;

    public DriverLeftPopupActivity_ViewBinding(DriverLeftPopupActivity target,View rootView)
    {
        this.target = target;
        target.iv_gender = Utils.findRequiredViewAsType(rootView,R.id.iv_gender,"field 'iv_gender'", ImageView.class);
        target.tv_text = Utils.findRequiredViewAsType(rootView,R.id.tv_text,"field 'tv_text'", TextView.class);
        // findRequiredView fails with the given description if the layout has no btn_cancel, so a
        // layout without that button cannot bind.
        gitItView = Utils.findRequiredView(rootView,R.id.btn_cancel,"method 'gitIt'");
        gitItView.setOnClickListener(new DriverLeftClickListener(this,target));
    }



    @Override
    public void unbind() {
        // Only the target reference is cleared; the listener stays on the button.
        target = null;
    }



}
