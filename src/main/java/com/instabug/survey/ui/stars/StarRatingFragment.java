/*
 * Presents a single star-rating question. When the view is created, any stored answer is put back
 * on the rating bar, and each later rating change writes the whole-star value into the question
 * and tells the presenter. The question comes from the arguments in onCreate, and the presenter is
 * attached in newInstance and may be absent. getSurveyType reads the bar's current value rather
 * than the stored answer.
 */
package com.instabug.survey.ui.stars;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.ui.custom.RatingView;
import com.instabug.survey.ui.question.BaseSurveyFragment;
import com.instabug.survey.ui.question.QuestionListener;

public class StarRatingFragment extends BaseSurveyFragment
        implements RatingView.OnRatingChangeListener {

    @SuppressWarnings("WeakerAccess") protected RatingView ratingBar;

    public static StarRatingFragment newInstance(Question question,
            QuestionListener presenter) {
        Bundle extras = new Bundle();
        extras.putSerializable("question", question);
        StarRatingFragment starRatingFragment = new StarRatingFragment();
        starRatingFragment.setArguments(extras);
        starRatingFragment.setPresenter(presenter);
        return starRatingFragment;
    }

    private void bindQuestion(Question question) {
        questionText.setText(question.getText());
        bindRating(question);
    }

    private void bindRating(Question question) {
        if (question.getAnswer() != null &&
                !question.getAnswer().isEmpty()) {
            // The stored answer must parse as a float, otherwise Float.valueOf throws
            // NumberFormatException; "4" becomes 4.0.
            ratingBar.setRating(Float.valueOf(question.getAnswer()), false);
        }
    }

    @Override
    public String getSurveyType() {
        // The int cast drops fractions, so a bar at 3.5 is reported as "3".
        return (int) ratingBar.getRating() + "";
    }

    @Override
    protected int getLayout() {
        return R.layout.instabug_star_rating_question;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        questionText =
                (TextView) rootView.findViewById(R.id.instabug_text_view_question);
        ratingBar =
                (RatingView) rootView.findViewById(R.id.ib_ratingbar);
        ratingBar.setOnRatingBarChangeListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the question and its answer across configuration changes.
        setRetainInstance(true);
        question = //noinspection ConstantConditions
                (Question) getArguments().getSerializable("question");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindQuestion(question);
    }

    @Override
    public void onRatingChanged(RatingView ratingBar, float rating,
            boolean fromUser) {
        // Ratings below one count as no answer: 0.0 clears the answer to null, while 4.0 stores
        // "4".
        if (rating >= 1) {
            question.setAnswer(String.valueOf((int) rating));
        } else {
            question.setAnswer(null);
        }
        // Notification is skipped when no presenter has been set.
        if (presenter != null)
            presenter.onQuestionAnswered(question);
    }
}
