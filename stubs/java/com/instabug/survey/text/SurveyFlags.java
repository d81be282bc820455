// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): survey switches.
package com.instabug.survey.text;

public class SurveyFlags {
    private static boolean fetchEnabled = true;
    private static int finishedSurveys;

    public static boolean isFetchEnabled() {
        return fetchEnabled;
    }

    public static void setFetchEnabled(boolean enabled) {
        fetchEnabled = enabled;
    }

    /** Counts the surveys the user finished (submitted or dismissed) in this process. */
    public static synchronized void onSurveyFinished() {
        finishedSurveys++;
    }

    public static synchronized int getFinishedSurveys() {
        return finishedSurveys;
    }
}
