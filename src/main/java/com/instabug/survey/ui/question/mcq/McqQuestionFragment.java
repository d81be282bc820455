/*
 * Shows one multiple-choice question. The question travels in the fragment arguments under
 * "question" and is read back in onCreate. Once the view exists, showQuestion builds an McqAdapter
 * for the grid with this fragment as the answer listener. Picking an option stores it on the
 * question and reports it to the presenter when one is set. getSurveyType hands back the chosen
 * option text, or shows a toast and returns null when nothing is chosen.
 */
package com.instabug.survey.ui.question.mcq;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.ui.question.BaseSurveyFragment;
import com.instabug.survey.ui.question.QuestionListener;

public class McqQuestionFragment extends BaseSurveyFragment implements McqAdapter.OnAnswerSelectedListener {

    protected GridView gridView;
    protected McqAdapter mcqAdapter;

    public static McqQuestionFragment newInstance(Question question, QuestionListener presenter) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", question);
        McqQuestionFragment fragment = new McqQuestionFragment();
        fragment.setArguments(bundle);
        fragment.setPresenter(presenter);

        return fragment;
    }

    /**
     * Needs questionText and gridView from initViews. A new adapter is built on each call, so the
     * selection comes from the question's stored answer, matched first exactly and then ignoring
     * case.
     */
    public void showQuestion(Question question) {
        questionText.setText(question.getTitle());
        mcqAdapter = new McqAdapter(getActivity(), question, this);
        gridView.setAdapter(mcqAdapter);
        mcqAdapter.selectAnswer(question.getAnswer());
    }

    @Override
    public String getSurveyType() {
        if (mcqAdapter != null && mcqAdapter.getSelectedAnswer() != null) {
            return mcqAdapter.getSelectedAnswer();
        } else {
            Toast.makeText(getContext(), getString(R.string.instabug_str_error_survey_without_answer), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.instabug_dialog_mcq_survey;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        questionText = view.findViewById(R.id.instabug_text_view_question);
        gridView = view.findViewById(R.id.instabug_survey_mcq_grid_view);
        limitQuestionLines();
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
        view.setFocusableInTouchMode(true);
        showQuestion(question);
    }

    @Override
    public void onAnswerSelected(View view, String answer) {
        // The question object is updated in place before the presenter receives it.
        question.setAnswer(answer);
        if(presenter != null){
            presenter.onQuestionAnswered(question);
        }
    }
}
