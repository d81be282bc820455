/*
 * Shows a survey's first question as a read-only text prompt on a transparent host. Tapping the
 * answer field opens the full survey through showSurveyFragment instead of editing in place, and
 * other clicks fall through to the parent handler.
 */
package com.instabug.survey.ui.text.survey;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.text.TextAnswerFragment;

import java.io.Serializable;

public class TextAnswerSurveyFragment extends TextAnswerFragment implements View.OnClickListener {

    public static TextAnswerSurveyFragment newInstance(Survey survey) {
        Bundle args = new Bundle();
        args.putSerializable("survey", survey);
        args.putSerializable("question", (Serializable) survey.getQuestions().get(0));
        TextAnswerSurveyFragment fragment = new TextAnswerSurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        ((SurveyActivity) getActivity()).setTransparentBackground(true);
        // With focus disabled, a tap reaches onClick instead of opening the keyboard.
        answerField.setFocusable(false);
        partialCloseButton.setOnClickListener(this);
        answerField.setOnClickListener(this);
        shadowView.setVisibility(View.VISIBLE);
        partialCloseButton.setVisibility(View.VISIBLE);
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.instabug_edit_text_answer) {
            // Only the answer field's id opens the survey; the close button and any other view go
            // to super.onClick.
            showSurveyFragment(survey, true);
        } else {
            super.onClick(v);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        survey = (Survey) getArguments().getSerializable("survey");
    }
}
