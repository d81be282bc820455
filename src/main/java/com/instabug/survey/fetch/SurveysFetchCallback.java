/*
 * Receives the result of the survey fetch request and passes it to the fetcher's listener: a JSON
 * response becomes one list of surveys, and a failure goes to onError.
 */
package com.instabug.survey.fetch;

import com.instabug.library.network.Request;
import com.instabug.survey.models.Survey;
import com.instabug.survey.settings.SurveyTimestamps;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SurveysFetchCallback implements Request.Callbacks {
    final SurveysFetcher fetcher;

    SurveysFetchCallback(SurveysFetcher SurveysFetcher) {
        fetcher = SurveysFetcher;
    }

    public void handleResponse(JSONObject response) {
        try {
            // The fetch time is stored before parsing, so a response that fails to parse still
            // counts as the last fetch.
            SurveyTimestamps.setLastFetchedAt(System.currentTimeMillis());

            List<Survey> surveys = Survey.fromJson(response);
            // Paused surveys are appended after the active ones in the same list.
            surveys.addAll(Survey.getPausedSurveysFromJson(response));
            fetcher.listener.onSurveysFetched(surveys);
        } catch (JSONException e) {
            fetcher.listener.onError(e);
        }
    }

    @Override
    public void onFailed(Object error) {
        handleError((Throwable) error);
    }

    @Override
    public void onSucceeded(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleError(Throwable error) {
        fetcher.listener.onError(error);
    }
}
