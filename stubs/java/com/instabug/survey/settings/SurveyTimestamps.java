// Stand-in for the Instabug SDK (not served by any registry): survey timestamps.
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
