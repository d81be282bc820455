// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a user's action on a survey.
package com.instabug.survey.models;

import java.io.Serializable;

public class SurveyEvent implements Serializable {
    public static final String SUBMIT = "submit";
    public static final String DISMISS = "dismiss";
    private final String eventType;
    private final long timestamp;
    private final int index;

    public SurveyEvent(String eventType, long timestamp, int index) {
        this.eventType = eventType;
        this.timestamp = timestamp;
        this.index = index;
    }

    public String getEventType() {
        return eventType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getIndex() {
        return index;
    }
}
