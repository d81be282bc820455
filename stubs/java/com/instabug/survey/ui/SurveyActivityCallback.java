// Stand-in for the Instabug SDK (not served by any registry): what the survey pages ask of the survey screen.
package com.instabug.survey.ui;

import com.instabug.survey.models.Survey;

public interface SurveyActivityCallback {
    void submitSurvey(Survey survey);

    void dismissSurvey(Survey survey);
}
