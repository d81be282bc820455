/*
 * Shows a survey's first question as a standalone score prompt over a transparent host; picking a
 * score records it on that question and hands the whole survey on through showSurveyFragment. The
 * survey travels in the fragment arguments and is read back in onCreate, so the inherited survey
 * field is set before a score can be chosen.
 */
package com.instabug.survey.ui.nps.survey;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.question.nps.NpsQuestionFragment;

import java.io.Serializable;

public class NpsSurveyFragment extends NpsQuestionFragment {

    /**
     * The survey needs at least one question, since get(0) throws on an empty list, and that
     * question must be Serializable at runtime for the cast to succeed.
     */
    public static NpsSurveyFragment newInstance(Survey survey) {
        Bundle args = new Bundle();
        args.putSerializable("survey", survey);
        args.putSerializable("question", (Serializable) survey.getQuestions().get(0));
        NpsSurveyFragment fragment = new NpsSurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onScoreSelected(int rate) {
        // A score of 7 is stored as the string "7".
        survey.getQuestions().get(0).setAnswer(String.valueOf(rate));
        showSurveyFragment(survey, false);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        ((SurveyActivity) getActivity()).setTransparentBackground(true);
        shadowView.setVisibility(View.VISIBLE);
        partialCloseButton.setVisibility(View.VISIBLE);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        survey = (Survey) getArguments().getSerializable("survey");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
