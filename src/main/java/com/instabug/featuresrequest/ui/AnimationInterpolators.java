/*
 * Holds single linear, fast-out-slow-in and decelerate interpolator instances as constants, and
 * every user of the class shares them.
 */
package com.instabug.featuresrequest.ui;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class AnimationInterpolators {

    public final static Interpolator linearInterpolator = new LinearInterpolator();
    public final static Interpolator customInterpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
    public final static Interpolator decelerateInterpolator = new DecelerateInterpolator();
}
