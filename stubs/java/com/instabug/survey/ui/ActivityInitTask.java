// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the survey screen's start.
package com.instabug.survey.ui;

import android.os.Bundle;

import com.instabug.survey.models.Survey;

/** Takes the survey from the intent ("survey") and shows its first page; no survey closes the screen. */
class ActivityInitTask implements Runnable {
    final SurveyActivity activity;
    final Bundle savedInstanceState;

    ActivityInitTask(SurveyActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        Survey survey = (Survey) activity.getIntent().getSerializableExtra("survey");
        if (survey == null) {
            activity.finish();
            return;
        }
        activity.survey = survey;
        if (savedInstanceState == null) {
            activity.showSurveyFragment(survey);
        }
    }
}
