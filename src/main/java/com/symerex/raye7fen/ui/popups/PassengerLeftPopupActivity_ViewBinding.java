package com.symerex.raye7fen.ui.popups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.raye7fen.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Butter Knife view binding for the passenger-left popup: the constructor fills the activity's
 * icon and text fields by id and attaches the add-passenger listener; unbind only drops the
 * target.
 */
public class PassengerLeftPopupActivity_ViewBinding implements Unbinder {
    private PassengerLeftPopupActivity target;

    private View addPassengersView;

    public PassengerLeftPopupActivity_ViewBinding(PassengerLeftPopupActivity target,View rootView) {
        this.target = target;
        target.iv_gender = Utils.findRequiredViewAsType(rootView,R.id.iv_gender,"field 'iv_gender'", ImageView.class);
        target.tv_text = Utils.findRequiredViewAsType(rootView,R.id.tv_text,"field 'tv_text'", TextView.class);
        // findRequiredView fails with this description if btn_add_passenger is missing, so the
        // layout must provide that button for binding to succeed.
        addPassengersView = Utils.findRequiredView(rootView,R.id.btn_add_passenger,"method 'addPassengers'");
        addPassengersView.setOnClickListener(new PassengerLeftClickListener(this,target));
    }




    @Override
    public void unbind() {
        target = null;
    }


}
