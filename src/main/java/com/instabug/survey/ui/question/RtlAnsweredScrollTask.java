/*
 * Mirror of the left-to-right task. In a right-to-left context it steps forward only when the
 * current question has a non-empty answer. Otherwise it always steps backward.
 */
package com.instabug.survey.ui.question;

import android.text.TextUtils;

import com.instabug.library.util.LayoutDirectionUtils;

class RtlAnsweredScrollTask implements Runnable {
    final SurveyPagerFragment fragment;
    RtlAnsweredScrollTask(SurveyPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (LayoutDirectionUtils.isRtl(fragment.getContext())) {
            if(fragment.survey.getQuestions().get(fragment.currentPosition).getAnswer() != null && !TextUtils.isEmpty(fragment.survey.getQuestions().get(fragment.currentPosition).getAnswer()))
                fragment.pager.scrollForward(true);
        } else {
            fragment.pager.scrollBackward(true);
        }
    }
}
