/*
 * Runnable that moves the fragment's pager one page forward, with no check of the current answer.
 */
package com.instabug.survey.ui.question;

class ScrollForwardTask implements Runnable {
    final SurveyPagerFragment fragment;
    ScrollForwardTask(SurveyPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pager.scrollForward(true);
    }
}
