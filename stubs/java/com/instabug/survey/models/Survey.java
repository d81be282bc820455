// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a survey.
package com.instabug.survey.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A survey as the server sends it: {"id", "title", "type": "nps" or "custom", "questions": [...]},
 * listed under "surveys" (to show) and "paused" in the fetch answer. It records the user's
 * events (submit, dismiss) and when the user responded.
 */
public class Survey implements Serializable {
    private long id;
    private String title;
    private boolean nps;
    private final ArrayList<Question> questions = new ArrayList<>();
    private final ArrayList<SurveyEvent> surveyEvents = new ArrayList<>();
    private long respondedAt;

    public static List<Survey> fromJson(JSONObject response) throws JSONException {
        return listFromJson(response.optJSONArray("surveys"));
    }

    public static List<Survey> getPausedSurveysFromJson(JSONObject response) throws JSONException {
        return listFromJson(response.optJSONArray("paused"));
    }

    private static List<Survey> listFromJson(JSONArray array) throws JSONException {
        List<Survey> surveys = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            Survey survey = new Survey();
            survey.id = json.getLong("id");
            survey.title = json.optString("title");
            survey.nps = "nps".equals(json.optString("type"));
            JSONArray questions = json.getJSONArray("questions");
            for (int j = 0; j < questions.length(); j++) {
                survey.questions.add(Question.fromJson(questions.getJSONObject(j)));
            }
            surveys.add(survey);
        }
        return surveys;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public ArrayList<SurveyEvent> getSurveyEvents() {
        return surveyEvents;
    }

    public void addEvent(String eventType) {
        surveyEvents.add(new SurveyEvent(eventType, System.currentTimeMillis() / 1000, surveyEvents.size()));
    }

    public boolean isLastEventDismiss() {
        return !surveyEvents.isEmpty() && SurveyEvent.DISMISS.equals(surveyEvents.get(surveyEvents.size() - 1).getEventType());
    }

    /** Seconds since the epoch, 0 until the user responds. */
    public long getRespondedAt() {
        return respondedAt;
    }

    public void setRespondedAt(long respondedAt) {
        this.respondedAt = respondedAt;
    }

    public boolean isNPSSurvey() {
        return nps;
    }

    /** True when the NPS question's score is 9 or 10 (a promoter). */
    public boolean hasPositiveNpsAnswer() {
        for (Question question : questions) {
            if (question.getType() == Question.QuestionType.NPS && question.getAnswer() != null && !question.getAnswer().isEmpty()) {
                try {
                    return Integer.parseInt(question.getAnswer()) >= 9;
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        }
        return false;
    }
}
