// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the survey screen's presenter.
package com.instabug.survey.ui;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.network.Request;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.ScreenUtility;
import com.instabug.survey.models.Survey;
import com.instabug.survey.models.SurveyEvent;
import com.instabug.survey.network.service.SurveyNetworkService;

import org.json.JSONException;

/**
 * Sizes the survey container for the page type (PARTIAL wraps its content, PRIMARY takes half
 * the screen, SECONDARY all of it), and sends the survey when it is submitted or dismissed.
 */
public class SurveyPresenter extends BasePresenter<SurveyView> {
    private SurveyPageType viewType = SurveyPageType.PARTIAL;

    SurveyPresenter(SurveyView view) {
        super(view);
    }

    SurveyPageType getViewType() {
        return viewType;
    }

    void setViewType(SurveyPageType viewType, boolean animate) {
        this.viewType = viewType == null ? SurveyPageType.PARTIAL : viewType;
        SurveyView surveyView = view.get();
        if (surveyView == null) {
            return;
        }
        if (this.viewType == SurveyPageType.PARTIAL) {
            surveyView.setContainerHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            return;
        }
        FragmentActivity activity = surveyView.getViewContext();
        int screenHeight = ScreenUtility.getScreenHeight(activity);
        int height = this.viewType == SurveyPageType.PRIMARY ? screenHeight / 2 : screenHeight;
        if (animate) {
            surveyView.animateContainerHeight(height);
        } else {
            surveyView.setContainerHeight(height);
        }
    }

    void handleBackPress() {
        SurveyView surveyView = view.get();
        if (surveyView == null) {
            return;
        }
        if (surveyView.getSurvey() != null) {
            dismissSurvey(surveyView.getSurvey());
        } else {
            surveyView.getViewContext().finish();
        }
    }

    void submitSurvey(Survey survey) {
        survey.addEvent(SurveyEvent.SUBMIT);
        send(survey);
        SurveyView surveyView = view.get();
        if (surveyView != null) {
            surveyView.finishSurvey(true);
        }
    }

    void dismissSurvey(Survey survey) {
        survey.addEvent(SurveyEvent.DISMISS);
        send(survey);
        SurveyView surveyView = view.get();
        if (surveyView != null) {
            surveyView.finishSurvey(false);
        }
    }

    private void send(final Survey survey) {
        survey.setRespondedAt(System.currentTimeMillis() / 1000);
        SurveyView surveyView = view.get();
        try {
            SurveyNetworkService.getInstance().submitSurvey(surveyView != null ? surveyView.getViewContext() : null, survey,
                    new Request.Callbacks<Object, Throwable>() {
                        @Override
                        public void onSucceeded(Object response) {
                            InstabugSDKLogger.d(SurveyPresenter.this, "survey " + survey.getId() + " sent");
                        }

                        @Override
                        public void onFailed(Throwable error) {
                            InstabugSDKLogger.e(SurveyPresenter.this, "sending survey " + survey.getId() + " failed", error);
                        }
                    });
        } catch (JSONException e) {
            InstabugSDKLogger.e(this, "could not build the survey answers", e);
        }
    }
}
