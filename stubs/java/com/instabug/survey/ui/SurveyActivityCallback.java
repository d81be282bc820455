// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): what the survey pages ask of the survey screen.
package com.instabug.survey.ui;

import com.instabug.survey.models.Survey;

public interface SurveyActivityCallback {
    void submitSurvey(Survey survey);

    void dismissSurvey(Survey survey);
}
