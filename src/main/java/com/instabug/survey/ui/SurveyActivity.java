/*
 * Hosts a survey as fragments in a single container, with a SurveyPresenter deciding the page type
 * and handling submit, dismiss and back press. onCreate sets up views and the presenter, restores
 * the saved page type, and leaves the rest of start-up to an ActivityInitTask run 500 ms later.
 * Finishing swaps the question fragment for a tagged thanks fragment or schedules a hide, and
 * delayed tasks follow. Lifecycle callbacks report visibility and state to the tracker and plugin,
 * and every touch first passes through a swipe detector.
 */
package com.instabug.survey.ui;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.instabug.library.Instabug;
import com.instabug.library._InstabugActivity;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEvent;
import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEventPublisher;
import com.instabug.library.core.ui.BaseFragmentActivity;
import com.instabug.survey.R;
import com.instabug.survey.SurveyPlugin;
import com.instabug.survey.SurveyVisibilityTracker;
import com.instabug.survey.models.Survey;
import com.instabug.survey.text.SurveyFlags;
import com.instabug.survey.text.ThemeResolver;
import com.instabug.survey.ui.gesture.SwipeGestureListener;
import com.instabug.survey.ui.question.survey.SurveyQuestionFragmentFactory;
import com.instabug.survey.ui.question.thanks.ThanksFragmentFactory;

public class SurveyActivity extends BaseFragmentActivity<SurveyPresenter> implements _InstabugActivity, SurveyActivityCallback, SurveyView {

    FrameLayout container;
    private RelativeLayout rootContainer;
    /* package */ Survey survey;
    boolean resumed = false;
    /**
     * Holds only the auto-dismiss handler, which is the one onPause clears.
     */
    private Handler handler;
    private GestureDetector gestureDetector;

    /**
     * Runs an AutoDismissTask after 3000 ms; each call makes a new Handler and replaces the
     * reference to any earlier one.
     */
    final void scheduleAutoDismiss() {
        final long STAY_OPEN_FOR = 3000;

        handler = new Handler();
        Runnable closeTask = new AutoDismissTask(this);
        handler.postDelayed(closeTask, STAY_OPEN_FOR);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector is built on the first touch and reused after that.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(this, new SwipeGestureListener(new SurveyGestureHandler(this)));
        }
        // Its result is ignored, so the event always continues to normal dispatch and child views
        // still receive taps and scrolls.
        gestureDetector.onTouchEvent(ev);

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayout() {
        return R.layout.instabug_survey_activity;
    }

    @Override
    public void onBackPressed() {
        // Back press is left to the presenter; the default finish is not called here.
        presenter.handleBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the foreground is busy, the activity is created and closed at once, before its views
        // are looked up or a presenter is set up.
        if (InstabugCore.isForegroundBusy()) {
            // super.onCreate still runs before finish, as the platform requires for every
            // onCreate.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);

        setTheme(ThemeResolver.resolveTheme(Instabug.getTheme()));

        container = findViewById(R.id.instabug_fragment_container);
        rootContainer = findViewById(R.id.survey_activity_container);
        rootContainer.setFocusableInTouchMode(true);

        presenter = new SurveyPresenter(this);
        // A recreated activity restores the page type saved in onSaveInstanceState, while a fresh
        // one starts as PARTIAL; neither call animates.
        if (savedInstanceState != null) {
            SurveyPageType viewType = (SurveyPageType) savedInstanceState.getSerializable("viewType");
            presenter.setViewType(viewType, false);
        } else {
            presenter.setViewType(SurveyPageType.PARTIAL, false);
        }

        // The remaining start-up runs 500 ms later on the container's queue, with the saved state
        // passed along.
        container.postDelayed(new ActivityInitTask(this, savedInstanceState), 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs after super.onDestroy: the survey is marked hidden, and only when the
        // plugin is found is its state reset to 0 and the foreground announced as available.
        SurveyVisibilityTracker.getInstance(this).setSurveyVisible(false);
        SurveyPlugin surveyPlugin = (SurveyPlugin) InstabugCore.getXPlugin(SurveyPlugin.class);
        if (surveyPlugin != null) {
            surveyPlugin.setState(0);
            SDKCoreEventPublisher.post(new SDKCoreEvent("foreground_status", "available"));
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
        if (handler != null) {
            // Passing null removes every pending callback on this handler, so a pending
            // auto-dismiss does not run while paused; tasks posted on the other Handlers created
            // in this class are not affected.
            handler.removeCallbacksAndMessages(null);
        }
        // Disable the transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Mirrors onDestroy by marking the survey visible and setting plugin state 1.
        SurveyVisibilityTracker.getInstance(this).setSurveyVisible(true);
        SurveyPlugin surveyPlugin = (SurveyPlugin) InstabugCore.getXPlugin(SurveyPlugin.class);
        if (surveyPlugin != null) {
            surveyPlugin.setState(1);
        }
        // A thanks fragment still present when the activity returns is removed here.
        dismissThanksFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("viewType", presenter.getViewType());
    }

    /* package */
    final void showSurveyFragment(Survey survey) {
        showFragment(SurveyQuestionFragmentFactory.newInstance(survey));
    }

    /* package */
    final void dismissThanksFragment() {
        // Looks the fragment up by the same tag that finishSurvey uses when adding it.
        if (getSupportFragmentManager().findFragmentByTag("THANKS_FRAGMENT") != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(0, R.anim.instabug_anim_flyout_to_bottom);
            transaction.remove(getSupportFragmentManager().findFragmentByTag("THANKS_FRAGMENT"));
            transaction.commit();
            // ThanksRemovalTask runs 400 ms after the removal is committed.
            new Handler().postDelayed(new ThanksRemovalTask(this), 400);// removed the thanks fragment
        }
    }

    public void setTransparentBackground(boolean transparentBackground) {
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, transparentBackground ? R.color.instabug_transparent_color : R.color.instabug_dialog_bg_color));
    }

    protected void showFragment(Fragment fragment) {
        showFragmentWithAnimation(fragment, R.anim.instabug_anim_flyin_from_bottom, R.anim.instabug_anim_flyout_to_bottom);
    }

    @Override
    public void setContainerHeight(int height) {
        // The cast requires the container to sit in a RelativeLayout, and the height is in pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
        layoutParams.height = height;
        container.setLayoutParams(layoutParams);
    }

    @Override
    public void submitSurvey(Survey survey) {
        presenter.submitSurvey(survey);
    }

    public SurveyPageType getCurrentViewType() {
        return presenter.getViewType();
    }

    protected void showFragmentWithAnimation(Fragment fragment, int animIn, int animOut) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(animIn, animOut);
        transaction.replace(R.id.instabug_fragment_container, fragment);
        transaction.commit();
    }


    public Survey getSurvey() {
        return survey;
    }

    @Override
    public void dismissSurvey(Survey survey) {
        presenter.dismissSurvey(survey);
    }

    @Override
    public void finishSurvey(boolean shouldShowThanksMessage) {
        // The current question fragment, if there is one, slides out to the bottom; the enter
        // animation is 0 because nothing enters.
        if (getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container) != null) {
            // Slide out question fragment
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(0, R.anim.instabug_anim_flyout_to_bottom);
            transaction.remove(getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container));
            transaction.commit();
        }
        if (shouldShowThanksMessage) {
            // Show thanks message
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(0, 0);
            // The tag lets dismissThanksFragment find this fragment later. It has no animation, so
            // it appears at once, and SurveyDismissTask runs 600 ms later.
            transaction.replace(R.id.instabug_fragment_container, ThanksFragmentFactory.newInstance(), "THANKS_FRAGMENT");
            transaction.commit();
            new Handler().postDelayed(new SurveyDismissTask(this), 600);

        } else {
            // Without a thanks message, DelayedSurveyHide runs sooner, after 300 ms.
            new Handler().postDelayed(new DelayedSurveyHide(this), 300);
        }
        SurveyFlags.onSurveyFinished();

    }

    /**
     * Animate the height change for the view container.
     */
    @Override
    public void animateContainerHeight(int targetHeight) {
        // Starts from the container's last measured height, and ActivityHeightListener receives
        // each value over 300 ms; for example, a 400 px container asked for 900 px passes through
        // values from 400 to 900.
        int fromHeight = container.getMeasuredHeight();
        ValueAnimator anim = ValueAnimator.ofInt(fromHeight, targetHeight);
        anim.addUpdateListener(new ActivityHeightListener(this));
        anim.setDuration(300);
        anim.start();

    }

    public void setViewType(SurveyPageType viewType, boolean animate) {
        presenter.setViewType(viewType, animate);
    }

    public void showSurvey(Survey survey) {
        presenter.submitSurvey(survey);
    }

    public void collapseSurvey(Survey survey) {
        // Switches the presenter to PARTIAL with animation, then shows the survey's question
        // fragment again.
        setViewType(SurveyPageType.PARTIAL, true);
        showSurveyFragment(survey);
    }

    public SurveyPageType getViewType() {
        return presenter.getViewType();
    }
}
