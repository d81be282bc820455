// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the survey screen's sizes.
package com.instabug.survey.ui;

/** PARTIAL: the first question as a prompt; PRIMARY: half the screen; SECONDARY: full screen. */
public enum SurveyPageType {
    PARTIAL,
    PRIMARY,
    SECONDARY
}
