/*
 * Base for the app's dialogs. onCreate builds a titleless window from getLayoutResId and sizes it
 * by isFullScreen. It centres the window on a transparent background, applies the cancel rules
 * from isDismissibleOnTouch, binds views with ButterKnife and then hands over to setup. Subclasses
 * supply those four hooks and onClick.
 */
package com.symerex.raye7fen.ui.feature.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.symerex.raye7fen.common.AppPreferences;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    protected AppPreferences preferences;




    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResId());
        preferences = AppPreferences.getInstance(getContext());

        if (isFullScreen()) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so a dialog that is not full screen spans
            // the width and takes only the height its content needs.
            getWindow().setLayout(-1, -1);
        } else {
            getWindow().setLayout(-1, -2);
        }
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (isDismissibleOnTouch()) {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        } else {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        // Binding follows setContentView so the views exist, and setup runs last so subclasses see
        // bound views and a set preferences field.
        ButterKnife.bind(this);
        setup(savedInstanceState);

    }


    public abstract int getLayoutResId();

    public abstract void setup(Bundle savedInstanceState);


    public abstract boolean isDismissibleOnTouch();

    public abstract boolean isFullScreen();






}
