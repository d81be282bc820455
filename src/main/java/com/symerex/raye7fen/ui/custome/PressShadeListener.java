/*
 * Holds the view whose background is shaded; onTouch sets a color filter on down and clears it on
 * up or cancel.
 */
package com.symerex.raye7fen.ui.custome;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens the view's background while it is pressed. It returns false, so the view still
 * handles the touch and its clicks.
 */
public class PressShadeListener implements View.OnTouchListener {
    /**
     * The shaded view can differ from the touched one, because onTouch ignores its v argument.
     */
    private final View view;

    public PressShadeListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A view with no background is skipped; alpha 80 of 255 lays about a third-opaque
                // black over the drawable.
                if (view.getBackground() != null) {
                    view.getBackground().setColorFilter(Color.argb(80, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
                    view.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (view.getBackground() != null) {
                    view.getBackground().clearColorFilter();
                    view.invalidate();
                }
                break;
            default:
                break;
        }
        return false;
    }
}
