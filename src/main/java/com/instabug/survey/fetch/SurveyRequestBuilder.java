/*
 * Fills a network request with a survey's submission data: answered questions as a responses
 * array, the response time, the identified user's name and email, and the survey's event history.
 * fillRequest is the entry point and calls the two builders, which turn model lists into JSON
 * arrays in list order.
 */
package com.instabug.survey.fetch;

import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.network.Request;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.models.SurveyEvent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyRequestBuilder {

    public static void fillRequest(Request request, Survey currentSurvey) throws JSONException {
        // Responses are left out when the last event is a dismiss, and also when no question has
        // an answer, so this parameter is never sent as an empty array.
        if (!currentSurvey.isLastEventDismiss()) {
            JSONArray response = buildResponses(currentSurvey.getQuestions());
            if (response.length() > 0) {
                request.addParameter("responses", response);
            }
        }

        request.addParameter("responded_at", currentSurvey.getRespondedAt());
        request.addParameter("name", InstabugCore.getIdentifiedUsername());
        request.addParameter("email", Instabug.getUserEmail());
        // Events are added in every case, as an empty array when the survey has none.
        request.addParameter("events", buildEvents(currentSurvey.getSurveyEvents()));
    }

    private static JSONArray buildEvents(ArrayList<SurveyEvent> surveyEvents) throws JSONException {
        JSONArray responses = new JSONArray();
        for (SurveyEvent surveyEvent : surveyEvents) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event_type", surveyEvent.getEventType());
            jsonObject.put("timestamp", surveyEvent.getTimestamp());
            jsonObject.put("index", surveyEvent.getIndex());

            responses.put(jsonObject);
        }
        return responses;
    }

    public static JSONArray buildResponses(ArrayList<Question> questions) throws JSONException {
        JSONArray responses = new JSONArray();
        for (Question question : questions) {
            // Unanswered questions are skipped; for example, three questions with one null answer
            // give a two-entry array.
            if (question.getAnswer() != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("value", question.getAnswer());
                jsonObject.put("question_id", question.getId());
                responses.put(jsonObject);
            }
        }
        return responses;
    }
}
