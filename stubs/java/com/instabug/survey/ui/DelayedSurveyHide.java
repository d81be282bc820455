// Stand-in for the Instabug SDK (not served by any registry): the close of a survey finished without thanks.
package com.instabug.survey.ui;

class DelayedSurveyHide implements Runnable {
    final SurveyActivity activity;

    DelayedSurveyHide(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
