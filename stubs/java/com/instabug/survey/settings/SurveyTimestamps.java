// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): survey timestamps.
package com.instabug.survey.settings;

public class SurveyTimestamps {
    private static long lastFetchedAt;

    public static synchronized long getLastFetchedAt() {
        return lastFetchedAt;
    }

    public static synchronized void setLastFetchedAt(long time) {
        lastFetchedAt = time;
    }
}
