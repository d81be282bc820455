// Stand-in for the Instabug SDK (not served by any registry): the survey screen as its presenter sees it.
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
