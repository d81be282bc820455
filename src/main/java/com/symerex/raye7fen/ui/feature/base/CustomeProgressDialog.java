/*
 * A non-cancellable, wrap-height progress dialog whose image spins by an animator loaded from a
 * resource. setup starts the animator when the dialog is created. dismiss cancels the animator and
 * show starts it again, so the spin runs only while the dialog is showing. The Context kept in a
 * field is used to inflate the animator.
 */
package com.symerex.raye7fen.ui.feature.base;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.symerex.raye7fen.R;

public class CustomeProgressDialog extends BaseDialog {

    @BindView(R.id.image)
    ImageView imageView;
    Context context;
    private ObjectAnimator spinnerAnimator;


    public CustomeProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void startSpinnerAnimation() {
        ObjectAnimator objectAnimator;
        objectAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(context,R.animator.rotate_object);
        objectAnimator.setTarget(imageView);
        // Duration and repeat are set after loading and override the resource: one cycle every
        // 2000 ms, repeated until cancelled.
        objectAnimator.setDuration(2000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();
        spinnerAnimator = objectAnimator;

    }

    @Override
    public void show() {
        // On the first show, super.show runs onCreate and setup, which start the animator, so the
        // check below skips it; after a dismiss the animator is cancelled and not started, so it
        // is started again here.
        super.show();
        if (spinnerAnimator != null && !spinnerAnimator.isStarted()) {
            spinnerAnimator.start();
        }
    }

    @Override
    public void dismiss() {
        // The animator stays null until setup has run, which happens only once the dialog has been
        // created.
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
        }
        super.dismiss();
    }

    @Override
    public void setup(Bundle savedInstanceState) {
        startSpinnerAnimation();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.customprogress_layout;
    }

    @Override
    public boolean isDismissibleOnTouch() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }
}
