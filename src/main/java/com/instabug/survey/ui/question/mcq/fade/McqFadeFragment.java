/*
 * A teaser variant of the multiple-choice question that shows only the survey's first question
 * under a fade overlay and switches to the full survey on interaction. The whole survey and its
 * first question both go into the arguments. The parent's onCreate reads the question, and this
 * one then reads the survey. Choosing an option, or starting a finger drag on the options, calls
 * showSurveyFragment with that survey.
 */
package com.instabug.survey.ui.question.mcq.fade;

import android.os.Bundle;
import android.view.View;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.question.mcq.McqQuestionFragment;

import java.io.Serializable;

public class McqFadeFragment extends McqQuestionFragment {

    private View fadeView;

    public static McqFadeFragment newInstance(Survey survey) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("survey", survey);
        // Needs a survey with at least one question.
        bundle.putSerializable("question", (Serializable) survey.getQuestions().get(0));
        McqFadeFragment fragment = new McqFadeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        // The host activity must be a SurveyActivity, because it is cast to one to make the
        // background transparent.
        fadeView = findViewById(R.id.survey_mcq_fade);

        ((SurveyActivity) getActivity()).setTransparentBackground(true);

        shadowView.setVisibility(View.VISIBLE);
        partialCloseButton.setVisibility(View.VISIBLE);
        gridView.setEnabled(true);
        gridView.setVerticalScrollBarEnabled(false);
        // The fade drawable follows the library theme: the light drawable for the light theme and
        // the dark one for any other theme.
        if(Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight){
            fadeView.setBackgroundResource(R.drawable.survey_mcq_fade_light);
        }
        else{
            fadeView.setBackgroundResource(R.drawable.survey_mcq_fade_dark);
        }
        fadeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        survey = (Survey) getArguments().getSerializable("survey");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // scrolling the options opens the whole survey
        gridView.setOnScrollListener(new McqScrollListener(this));
    }


    @Override
    public void onAnswerSelected(View v, String answer) {
        ((Question) survey.getQuestions().get(0)).setAnswer(answer);
        showSurveyFragment(survey, false);
    }
}
