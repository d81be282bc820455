/*
 * Turns flings into four swipe directions and single taps into a tap callback. The dominant axis
 * picks horizontal or vertical. A swipe must travel over 300 px and move faster than 800 px/s on
 * that axis, and a vertical swipe also needs a speed above 3000 on tablets or 6000 on phones.
 */
package com.instabug.survey.ui.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.instabug.library.Instabug;
import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.util.InstabugSDKLogger;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final SwipeCallbacks callbacks;

    public SwipeGestureListener(SwipeCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {

            final int SWIPE_THRESHOLD = 300;
            final int SWIPE_VELOCITY_THRESHOLD = 800;
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // Ties go to the vertical branch.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        callbacks.onSwipeRight();
                    } else {
                        callbacks.onSwipeLeft();
                    }
                } else {
                    return false;
                }
            } else {
                if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        // A vertical fling that passes 800 but not this limit fires nothing yet
                        // still returns true; for example, on a phone, diffY 400 with velocityY
                        // 2000 is consumed without calling onSwipeDown.
                        if (Math.abs(velocityY) > getFlingVelocityLimit()) {
                            callbacks.onSwipeDown();
                        }
                    } else {
                        if (Math.abs(velocityY) > getFlingVelocityLimit()) {
                            callbacks.onSwipeUp();
                        }
                    }
                } else {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            // Any exception is logged and the fling is reported as unhandled.
            InstabugSDKLogger.e(this, e.getMessage(), e);
        }
        return false;
    }

    private float getFlingVelocityLimit() {
        return InstabugDeviceProperties.isTablet(Instabug.getApplicationContext()) ? 3000f : 6000f;
    }


    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        callbacks.onTap();
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returns true for every down event, marking the gesture as handled from its start.
        return true;
    }

    public interface SwipeCallbacks {
        void onSwipeRight();

        void onSwipeLeft();

        void onSwipeUp();

        void onSwipeDown();

        void onTap();
    }

}
