/*
 * A wrap-content dialog, not dismissible by touch, that asks the user to update. Its two buttons
 * are wired in ForceUpdateDialog_ViewBinding to no() and yes(). These forward to the host
 * context's UpdateCallback to close the app or open the store.
 */
package com.symerex.raye7fen.ui.feature.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.ui.feature.base.BaseDialog;

public class ForceUpdateDialog extends BaseDialog {

    UpdateCallback listener;

    public ForceUpdateDialog(Context context) {
        super(context);
        // The context must implement UpdateCallback, or this cast throws ClassCastException.
        // SplashActivity implements it.
        listener = (UpdateCallback) context;
    }

    @Override
    public void setup(Bundle savedInstanceState) {
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.force_update_dialog;
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isDismissibleOnTouch() {
        return false;
    }


    void no() {
        listener.closeApp();
    }

    void yes() {
        listener.openStore();
    }
}
