/*
 * Turns a survey's first question into a standalone star prompt on a transparent host; the rating
 * picked is written to that question and the full survey is opened through showSurveyFragment.
 * Unlike the parent, a rating change here never notifies a presenter and stores even a zero rating
 * as "0".
 */
package com.instabug.survey.ui.stars.survey;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.custom.RatingView;
import com.instabug.survey.ui.stars.StarRatingFragment;

import java.io.Serializable;

public class StarRatingSurveyFragment extends StarRatingFragment {

    public static StarRatingSurveyFragment newInstance(Survey survey) {
        Bundle args = new Bundle();
        args.putSerializable("survey", survey);
        args.putSerializable("question", (Serializable) survey.getQuestions().get(0));
        StarRatingSurveyFragment fragment = new StarRatingSurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onRatingChanged(RatingView ratingBar, float rating,
            boolean fromUser) {
        this.ratingBar.setRating(rating, false);
        // The survey must contain at least one question, or get(0) throws.
        survey.getQuestions().get(0).setAnswer(String.valueOf((int) rating));
        showSurveyFragment(survey, false);
    }

    @Override protected void initViews(View rootView, Bundle savedInstanceState) {
        // Must run first because it assigns ratingBar, which the landscape branch below adjusts.
        super.initViews(rootView, savedInstanceState);
        ((SurveyActivity) getActivity()).setTransparentBackground(
                true);
        shadowView.setVisibility(View.VISIBLE);
        partialCloseButton.setVisibility(View.VISIBLE);
        // In landscape the bar's top and bottom margins drop to 8 pixels; the cast requires the
        // bar's parent to be a RelativeLayout.
        if (OrientationUtils.isInLandscape(getActivity())) {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
            layoutParams.setMargins(0, 8, 0, 8);
            ratingBar.setLayoutParams(layoutParams);
            ratingBar.requestLayout();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, which has already taken the question from the same arguments.
        survey = (Survey) getArguments().getSerializable("survey");
    }
}
