/*
 * Runnable that scrolls the survey pager. In a right-to-left context it always steps backward.
 * Otherwise it steps forward only when the question at currentPosition has a non-null, non-empty
 * answer, so an unanswered question keeps the pager still.
 */
package com.instabug.survey.ui.question;

import android.text.TextUtils;

import com.instabug.library.util.LayoutDirectionUtils;

class LtrAnsweredScrollTask implements Runnable {
    final SurveyPagerFragment fragment;
    LtrAnsweredScrollTask(SurveyPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (LayoutDirectionUtils.isRtl(fragment.getContext())) {
            fragment.pager.scrollBackward(true);
        } else {
            if(fragment.survey.getQuestions().get(fragment.currentPosition).getAnswer() != null && !TextUtils.isEmpty(fragment.survey.getQuestions().get(fragment.currentPosition).getAnswer())){
                fragment.pager.scrollForward(true);
            }
        }
    }
}
