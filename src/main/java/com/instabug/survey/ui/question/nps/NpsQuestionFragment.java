/*
 * Shows a score question through NpsView. The score lives on the question as its answer, stored as
 * a decimal string. onScoreSelected writes it and calls the presenter's onSurveyAnswered, and
 * showQuestion parses it back to restore the view. getSurveyType returns that string as it is,
 * which is null or empty when nothing was picked.
 */
package com.instabug.survey.ui.question.nps;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.ui.question.BaseSurveyFragment;
import com.instabug.survey.ui.question.QuestionListener;
import com.instabug.survey.ui.custom.NpsView;

public class NpsQuestionFragment extends BaseSurveyFragment implements NpsView.OnSelectionListener {

    private NpsView npsView;

    public static NpsQuestionFragment newInstance(Question question, QuestionListener presenter) {
        NpsQuestionFragment fragment = new NpsQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", question);
        fragment.setArguments(bundle);
        fragment.setPresenter(presenter);
        return fragment;
    }

    void showQuestion(Question question) {
        questionText.setText(question.getTitle());
        // Only a non-empty answer is parsed. A stored score of 9 is the string "9" and restores as
        // 9, while a non-numeric string would make parseInt throw NumberFormatException.
        if (question.getAnswer() != null && question.getAnswer().length() > 0) {
            npsView.setScore(Integer.parseInt(question.getAnswer()));
        }
    }

    @Override
    public String getSurveyType() {
        return question.getAnswer();
    }

    @Override
    protected int getLayout() {
        return R.layout.instabug_dialog_nps_survey;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        questionText = view.findViewById(R.id.instabug_text_view_question);
        npsView = view.findViewById(R.id.instabug_survey_nps_layout);
        npsView.setOnSelectionListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        question = (Question) getArguments().getSerializable("question");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showQuestion(question);
    }

    @Override
    public void onScoreSelected(int score) {
        question.setAnswer(String.valueOf(score));
        // A presenter must have been set, because it is called here without a null check.
        presenter.onSurveyAnswered(question);
    }
}
