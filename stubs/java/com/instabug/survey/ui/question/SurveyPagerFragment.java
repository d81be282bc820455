// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the survey's question pages.
package com.instabug.survey.ui.question;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.instabug.library.core.ui.BaseFragment;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivityCallback;
import com.instabug.survey.ui.custom.SurveyViewPager;
import com.instabug.survey.ui.gesture.SwipeGestureListener;
import com.instabug.survey.ui.question.mcq.McqQuestionFragment;
import com.instabug.survey.ui.question.nps.NpsQuestionFragment;
import com.instabug.survey.ui.question.pager.QuestionPagerAdapter;
import com.instabug.survey.ui.rateus.RateUsFragment;
import com.instabug.survey.ui.stars.StarRatingFragment;
import com.instabug.survey.ui.text.TextAnswerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per question with a progress label, Next (Submit on the last page, enabled once the
 * page is answered) and Skip. A chosen option, star or score moves on by itself; a swipe left
 * goes on when the page is answered, a swipe right goes back. In an NPS survey with more than
 * two questions the last page asks for a store rating.
 */
public class SurveyPagerFragment extends BaseFragment implements QuestionListener, View.OnClickListener {
    Survey survey;
    int currentPosition;
    boolean textFocusPending;
    Button nextButton;
    Button skipButton;
    SurveyViewPager pager;
    QuestionPagerAdapter pagerAdapter;
    private TextView progressText;

    public static SurveyPagerFragment newInstance(Survey survey, boolean isAppendStack) {
        Bundle args = new Bundle();
        args.putSerializable("survey", survey);
        args.putBoolean("append_stack", isAppendStack);
        SurveyPagerFragment fragment = new SurveyPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.instabug_survey_pager_fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        survey = (Survey) getArguments().getSerializable("survey");
        textFocusPending = getArguments().getBoolean("append_stack");
        pager = (SurveyViewPager) findViewById(R.id.instabug_survey_pager);
        nextButton = (Button) findViewById(R.id.instabug_btn_submit);
        skipButton = (Button) findViewById(R.id.instabug_btn_skip);
        progressText = (TextView) findViewById(R.id.instabug_survey_progress);
        pagerAdapter = new QuestionPagerAdapter(getChildFragmentManager(), buildPages());
        pager.setAdapter(pagerAdapter);
        final PageChangeListener pageChangeListener = new PageChangeListener(this, survey);
        pager.addOnPageChangeListener(pageChangeListener);
        nextButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        final GestureDetector swipes = new GestureDetector(getContext(), new SwipeGestureListener(new SwipeGestureListener.SwipeCallbacks() {
            @Override
            public void onSwipeLeft() {
                pager.post(new LtrAnsweredScrollTask(SurveyPagerFragment.this));
            }

            @Override
            public void onSwipeRight() {
                pager.post(new RtlAnsweredScrollTask(SurveyPagerFragment.this));
            }

            @Override
            public void onSwipeUp() {
            }

            @Override
            public void onSwipeDown() {
            }

            @Override
            public void onTap() {
            }
        }));
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipes.onTouchEvent(event);
            }
        });
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new BackKeyListener(this));
        pager.post(new Runnable() {
            @Override
            public void run() {
                pageChangeListener.onPageSelected(pager.getCurrentItem());
            }
        });
    }

    private List<BaseSurveyFragment> buildPages() {
        List<BaseSurveyFragment> pages = new ArrayList<>();
        List<Question> questions = survey.getQuestions();
        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            if (survey.isNPSSurvey() && questions.size() > 2 && i == questions.size() - 1) {
                pages.add(RateUsFragment.newInstance(question, this));
                continue;
            }
            switch (question.getType()) {
                case NPS:
                    pages.add(NpsQuestionFragment.newInstance(question, this));
                    break;
                case STAR_RATE:
                    pages.add(StarRatingFragment.newInstance(question, this));
                    break;
                case TEXT:
                    pages.add(TextAnswerFragment.newInstance(question, this));
                    break;
                case MCQ:
                default:
                    pages.add(McqQuestionFragment.newInstance(question, this));
                    break;
            }
        }
        return pages;
    }

    void setCurrentQuestion(int position, List questions) {
        progressText.setText(getString(R.string.instabug_str_survey_progress, position + 1, questions.size()));
    }

    void setIndicatorVisibility(int visibility) {
        skipButton.setVisibility(visibility);
    }

    void setNextEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
        nextButton.setAlpha(enabled ? 1f : 0.5f);
    }

    void onPageShown(int position) {
        pager.postDelayed(new TextQuestionFocusTask(this, position), 300);
    }

    private boolean isLastPage() {
        return currentPosition == pagerAdapter.getCount() - 1;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.instabug_btn_submit) {
            if (isLastPage()) {
                ((SurveyActivityCallback) getActivity()).submitSurvey(survey);
            } else {
                pager.post(new LtrAnsweredScrollTask(this));
            }
        } else if (view.getId() == R.id.instabug_btn_skip) {
            if (isLastPage()) {
                ((SurveyActivityCallback) getActivity()).submitSurvey(survey);
            } else {
                pager.post(new ScrollForwardTask(this));
            }
        }
    }

    @Override
    public void onQuestionAnswered(Question question) {
        boolean answered = question.getAnswer() != null && !question.getAnswer().isEmpty();
        setNextEnabled(answered);
        if (answered && !isLastPage()) {
            pager.postDelayed(new ScrollForwardTask(this), 300);
        }
    }

    @Override
    public void onSurveyAnswered(Question question) {
        setNextEnabled(true);
        if (!isLastPage()) {
            pager.postDelayed(new ScrollForwardTask(this), 300);
        }
    }

    @Override
    public void onQuestionChanged(Question question) {
        setNextEnabled(question.getAnswer() != null && !question.getAnswer().trim().isEmpty());
    }
}
