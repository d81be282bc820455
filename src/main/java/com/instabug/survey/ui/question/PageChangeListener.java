/*
 * Responds to a page selection in the survey pager. It stores the position on the fragment,
 * updates the current question, sets the Next label and Skip visibility for first, last or middle
 * pages, decides whether Next is enabled from the answer, and finally calls onPageShown.
 */
package com.instabug.survey.ui.question;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final SurveyPagerFragment fragment;
    final Survey survey;

    PageChangeListener(SurveyPagerFragment fragment, Survey survey){
        this.fragment = fragment;
        this.survey = survey;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentPosition = position;
        fragment.setCurrentQuestion(position, survey.getQuestions());

        // The first page hides the indicator (4 is the value of View.INVISIBLE) and leaves Skip
        // visibility untouched.
        if (position == 0) {
            fragment.setIndicatorVisibility(4);
            fragment.nextButton.setText(R.string.instabug_str_survey_next);
        } else if (position == fragment.pagerAdapter.getCount() - 1) {
            fragment.skipButton.setVisibility(View.VISIBLE);
            if(survey.isNPSSurvey()){
                if(survey.getQuestions().size() > 2 && survey.hasPositiveNpsAnswer()){
                    fragment.nextButton.setText(R.string.surveys_nps_btn_rate_us);
                    fragment.skipButton.setVisibility(View.INVISIBLE);
                }else{
                    fragment.nextButton.setText(R.string.instabug_str_action_submit);
                }
            }else{
                fragment.nextButton.setText(R.string.instabug_str_action_submit);
            }
        } else {
            fragment.skipButton.setVisibility(View.VISIBLE);
            // A middle page of an NPS survey already reads Submit, while other surveys read Next.
            if(survey.isNPSSurvey()){
                fragment.nextButton.setText(R.string.instabug_str_action_submit);
            }else{
                fragment.nextButton.setText(R.string.instabug_str_survey_next);
            }
        }

        // For an unanswered page, Next is enabled only in NPS surveys with more than two
        // questions. For example, a two-question NPS survey with an empty answer leaves Next
        // disabled. An answered page always enables Next.
        if (survey.getQuestions().get(position).getAnswer() == null || survey.getQuestions().get(position).getAnswer().isEmpty()) {

            if(survey.isNPSSurvey()){
                if (survey.getQuestions().size() > 2) {
                    fragment.setNextEnabled(true);
                } else {
                    fragment.setNextEnabled(false);
                }
            }else{
                fragment.setNextEnabled(false);
            }

        } else {
            fragment.setNextEnabled(true);
        }
        fragment.onPageShown(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
