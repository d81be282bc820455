// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the choice of a survey's prompt page.
package com.instabug.survey.ui.question.survey;

import androidx.fragment.app.Fragment;

import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.nps.survey.NpsSurveyFragment;
import com.instabug.survey.ui.question.mcq.fade.McqFadeFragment;
import com.instabug.survey.ui.stars.survey.StarRatingSurveyFragment;
import com.instabug.survey.ui.text.survey.TextAnswerSurveyFragment;

/** The prompt (PARTIAL) page for the survey's first question, by its type. */
public class SurveyQuestionFragmentFactory {
    public static Fragment newInstance(Survey survey) {
        switch (survey.getQuestions().get(0).getType()) {
            case NPS:
                return NpsSurveyFragment.newInstance(survey);
            case STAR_RATE:
                return StarRatingSurveyFragment.newInstance(survey);
            case TEXT:
                return TextAnswerSurveyFragment.newInstance(survey);
            case MCQ:
            default:
                return McqFadeFragment.newInstance(survey);
        }
    }
}
