/*
 * Base for the survey question screens. It wires the dialog container, the question text and the
 * partial close button to click, touch and drag handling, and it hands the results to the hosting
 * SurveyActivity. Each touch goes to ViewDragResizer and to a GestureDetector. That detector's
 * adapter maps a swipe up to onExpanded and a swipe down to onCollapsed. Expanding replaces the
 * fragment container with a SurveyPagerFragment, after the page type has been chosen from the
 * survey's first question. The survey comes from the activity in onCreate, before the base class's
 * onCreate runs.
 */
package com.instabug.survey.ui.question;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.instabug.library.core.ui.BaseFragment;
import com.instabug.library.util.LayoutDirectionUtils;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.text.KeyboardUtils2;
import com.instabug.survey.text.TextFitter;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.SurveyPageType;
import com.instabug.survey.ui.gesture.SwipeGestureListener;
import com.instabug.survey.ui.gesture.ViewDragResizer;
import com.instabug.survey.ui.question.mcq.fade.McqFadeFragment;
import com.instabug.survey.ui.nps.survey.NpsSurveyFragment;
import com.instabug.survey.ui.stars.survey.StarRatingSurveyFragment;
import com.instabug.survey.ui.text.survey.TextAnswerSurveyFragment;

public abstract class BaseSurveyFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, ViewDragResizer.DragCallbacks {

    protected View shadowView;
    protected TextView questionText;
    protected QuestionListener presenter;
    protected RelativeLayout dialogContainer;
    protected Question question;
    public Survey survey;
    protected ImageView partialCloseButton;
    private GestureDetector gestureDetector;

    protected void setPresenter(QuestionListener listener) {
        this.presenter = listener;
    }

    @Override
    public void onCollapsed() {
        ((SurveyActivity) getActivity()).collapseSurvey(survey);
    }

    /**
     * Fragments listed here count as custom layouts. They skip the right-to-left rotation in
     * initViews, and this flag is passed to ViewDragResizer on every touch.
     */
    public boolean isCustomLayoutFragment() {
        return this instanceof TextAnswerSurveyFragment ||
                this instanceof McqFadeFragment ||
                this instanceof StarRatingSurveyFragment ||
                this instanceof NpsSurveyFragment;
    }

    /**
     * The three-line cap applies only in landscape. In portrait, whatever line limit the layout
     * set is kept.
     */
    protected void limitQuestionLines() {
        if (questionText != null && OrientationUtils.isInLandscape(getActivity())) {
            questionText.setMaxLines(3);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).setTransparentBackground(false);
        }

        shadowView = findViewById(R.id.survey_shadow);
        partialCloseButton = (ImageView) findViewById(R.id.survey_partial_close_btn);
        questionText = rootView.findViewById(R.id.instabug_text_view_question);
        dialogContainer = (RelativeLayout) findViewById(R.id.instabug_survey_dialog_container);
        dialogContainer.setOnTouchListener(this);
        dialogContainer.setOnClickListener(this);
        partialCloseButton.setOnClickListener(this);
        // Non-custom layouts in a right-to-left context are turned by 180 degrees as a whole.
        if (!isCustomLayoutFragment() && LayoutDirectionUtils.isRtl(getContext())) {
            rootView.setRotation(180f);
        }
    }

    @Override
    public void onClick(View view) {
        // The partial close button hands the survey back through showSurvey. A tap on the
        // container or on the question text expands to the pager only when the activity's current
        // view type is not SECONDARY.
        int id = view.getId();
        if (id == R.id.survey_partial_close_btn) {
            dismissSurvey(survey);
        } else if ((id == R.id.instabug_survey_dialog_container || id == R.id.instabug_text_view_question)
                && ((SurveyActivity) getActivity()).getViewType() != SurveyPageType.SECONDARY) {
            showSurveyFragment(survey, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the host is not a SurveyActivity, the survey field is left unchanged.
        if (getActivity() instanceof SurveyActivity)
            survey = ((SurveyActivity) getActivity()).getSurvey();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the text-answer fragment resets the activity to the PARTIAL page type each time it
        // resumes.
        if (this instanceof TextAnswerSurveyFragment) {
            ((SurveyActivity) getActivity()).setViewType(SurveyPageType.PARTIAL, false);
        }
        TextFitter.fitText(questionText);
        ViewDragResizer.reset();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        KeyboardUtils2.hideKeyboard(getActivity());
        ViewDragResizer.handleDrag(view, motionEvent, isCustomLayoutFragment(), false, this);
        // The detector is built on the first touch and reused after that, because getContext is
        // only needed once the fragment is attached.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(new GestureCallbackAdapter(this)));
        }
        gestureDetector.onTouchEvent(motionEvent);
        // Returning true consumes every touch on the container so the whole gesture keeps arriving
        // here.
        return true;
    }

    protected void dismissSurvey(Survey survey) {
        ((SurveyActivity) getActivity()).showSurvey(survey);
    }

    public void showSurveyFragment(Survey survey, boolean isAppendStack) {
        // The page type follows the first question. NPS gives PRIMARY. STAR_RATE gives PRIMARY
        // unless any question is another type, in which case it gives SECONDARY; for example,
        // [STAR_RATE, TEXT] ends as SECONDARY. Any other first type gives SECONDARY. A null or
        // empty survey skips this step and still replaces the container.
        if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() > 0) {
            if (survey.getQuestions().get(0).getType() == Question.QuestionType.NPS) {
                ((SurveyActivity) getActivity()).setViewType(SurveyPageType.PRIMARY, true);
            } else if (survey.getQuestions().get(0).getType() == Question.QuestionType.STAR_RATE) {
                ((SurveyActivity) getActivity()).setViewType(SurveyPageType.PRIMARY, true);
                // Any question other than a star rating needs the secondary page
                for (Question question : survey.getQuestions()) {
                    if (question.getType() != Question.QuestionType.STAR_RATE) {
                        ((SurveyActivity) getActivity()).setViewType(SurveyPageType.SECONDARY, true);
                        break;
                    }
                }
            } else {
                ((SurveyActivity) getActivity()).setViewType(SurveyPageType.SECONDARY, true);
            }
        }
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        // Zero animation resources make the replacement appear with no transition.
        transaction.setCustomAnimations(0, 0);
        // Both callers in this class pass false for isAppendStack.
        transaction.replace(R.id.instabug_fragment_container, SurveyPagerFragment.newInstance(survey, isAppendStack));
        transaction.commit();
    }

    public abstract String getSurveyType();

    /**
     * Both a swipe up through GestureCallbackAdapter and an expanding drag reported by
     * ViewDragResizer end here.
     */
    @Override
    public void onExpanded() {
        showSurveyFragment(survey, false);
    }
}
