// Stand-in for the Instabug SDK (not served by any registry): the survey screen's sizes.
package com.instabug.survey.ui;

/** PARTIAL: the first question as a prompt; PRIMARY: half the screen; SECONDARY: full screen. */
public enum SurveyPageType {
    PARTIAL,
    PRIMARY,
    SECONDARY
}
