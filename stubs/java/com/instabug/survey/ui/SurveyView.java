// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the survey screen as its presenter sees it.
package com.instabug.survey.ui;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.survey.models.Survey;

public interface SurveyView extends BaseContract.View<FragmentActivity> {
    void setContainerHeight(int height);

    void animateContainerHeight(int targetHeight);

    void finishSurvey(boolean shouldShowThanksMessage);

    Survey getSurvey();
}
