/*
 * Lets the user type a free-text answer to one question. bindQuestion sets the hint and any saved
 * answer, then TextWatcherAttacher registers this fragment as the text watcher 300 ms later. From
 * then on every edit is copied into the question and reported to the presenter through
 * onQuestionChanged. getSurveyType reads the field directly, and the watcher is removed when the
 * view is destroyed.
 */
package com.instabug.survey.ui.text;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.text.KeyboardUtils2;
import com.instabug.survey.ui.question.BaseSurveyFragment;
import com.instabug.survey.ui.question.QuestionListener;

public class TextAnswerFragment extends BaseSurveyFragment implements TextWatcher{

    @SuppressWarnings("WeakerAccess")protected EditText answerField;

    public static TextAnswerFragment newInstance(Question question,
            QuestionListener presenter) {
        Bundle extras = new Bundle();
        extras.putSerializable("question", question);
        TextAnswerFragment answerFragment = new TextAnswerFragment();
        answerFragment.setArguments(extras);
        answerFragment.setPresenter(presenter);
        return answerFragment;
    }

    /**
     * A null or empty answer leaves the field untouched, so the hint stays visible.
     */
    private void bindAnswer(Question question) {
        if (question.getAnswer() != null &&
                !question.getAnswer().isEmpty()) {
            answerField.setText(question.getAnswer());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit overwrites the answer with the full current text, whitespace included, so "
        // " is stored as is.
        question.setAnswer(s.toString());
        if (presenter != null)
            presenter.onQuestionChanged(question);
    }

    public void bindQuestion(Question question) {
        questionText.setText(question.getText());
        answerField.setHint(
                getContext().getString(R.string.instabug_str_hint_enter_your_answer));

        // Because of the delay, the watcher is not yet attached when bindAnswer below restores the
        // saved text, so restoring it neither fires afterTextChanged nor notifies the presenter.
        answerField.postDelayed(new TextWatcherAttacher(this), 300);

        bindAnswer(question);
    }

    @Override
    public String getSurveyType() {
        // Blank or whitespace-only input yields null; other input is returned untrimmed, so " hi "
        // stays " hi ".
        if (answerField.getText().toString().trim().equals("")) {
            return null;
        }
        return answerField.getText().toString();
    }

    @SuppressWarnings("WeakerAccess")
    public void focusAnswer() {
        // Focus and keyboard are skipped while the fragment is detached from an activity.
        if (getActivity() != null) {
            answerField.requestFocus();
            KeyboardUtils2.showKeyboard(getActivity(), answerField);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.instabug_dialog_text_survey;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        questionText =
                (TextView) rootView.findViewById(R.id.instabug_text_view_question);

        answerField =
                (EditText) rootView.findViewById(R.id.instabug_edit_text_answer);

        // The height comes from a dimension resource and the bottom margin is set to 10 pixels;
        // the cast requires the field's parent to be a RelativeLayout.
        answerField.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.question_answer_text_height);
        ((RelativeLayout.LayoutParams)answerField.getLayoutParams()).bottomMargin = 10;

        limitQuestionLines();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        question = //noinspection ConstantConditions
                (Question) getArguments().getSerializable("question");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the watcher so this retained fragment is not left listening to the discarded
        // field.
        answerField.removeTextChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setFocusableInTouchMode(true);

        bindQuestion(question);
    }

}
