/*
 * Opens the full survey from the fade teaser when the user starts dragging the option grid. Only
 * SCROLL_STATE_TOUCH_SCROLL counts, so fling and idle states and per-frame scroll callbacks do
 * nothing.
 */
package com.instabug.survey.ui.question.mcq.fade;

import android.widget.AbsListView;

class McqScrollListener implements AbsListView.OnScrollListener {
    final McqFadeFragment fragment;

    McqScrollListener(McqFadeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            fragment.showSurveyFragment(fragment.survey, false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // do nothing
    }
}
