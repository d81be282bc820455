/*
 * For the given page, it focuses the text answer when the page holds a TEXT question and
 * textFocusPending is set, then clears the flag so the focus happens once. In every other case it
 * hides the keyboard.
 */
package com.instabug.survey.ui.question;

import com.instabug.survey.models.Question;
import com.instabug.survey.text.KeyboardUtils2;
import com.instabug.survey.ui.text.TextAnswerFragment;

class TextQuestionFocusTask implements Runnable {
    final SurveyPagerFragment fragment;
    final int position;
    TextQuestionFocusTask(SurveyPagerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        if (fragment.survey.getQuestions().get(position).getType() == Question.QuestionType.TEXT && fragment.textFocusPending) {
            // The cast relies on the TEXT type check above it.
            TextAnswerFragment frag = (TextAnswerFragment) fragment.pagerAdapter.getFragment(position);
            frag.focusAnswer();
            fragment.textFocusPending = false;
        } else {
            KeyboardUtils2.hideKeyboard(fragment.getActivity());
        }
    }
}
