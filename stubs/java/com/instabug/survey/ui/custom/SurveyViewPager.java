// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the pager of survey questions.
package com.instabug.survey.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A pager moved only by its buttons and swipe handling, one question at a time. */
public class SurveyViewPager extends ViewPager {
    public SurveyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void scrollForward(boolean smoothScroll) {
        if (getAdapter() != null && getCurrentItem() < getAdapter().getCount() - 1) {
            setCurrentItem(getCurrentItem() + 1, smoothScroll);
        }
    }

    public void scrollBackward(boolean smoothScroll) {
        if (getCurrentItem() > 0) {
            setCurrentItem(getCurrentItem() - 1, smoothScroll);
        }
    }
}
