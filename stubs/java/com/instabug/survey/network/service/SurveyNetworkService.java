// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the surveys API.
package com.instabug.survey.network.service;

import android.content.Context;

import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;
import com.instabug.survey.fetch.SurveyRequestBuilder;
import com.instabug.survey.models.Survey;

import org.json.JSONException;

/** GET "surveys"; POST "surveys/{id}/v2/responses" with the answers and events. */
public class SurveyNetworkService {
    private static SurveyNetworkService instance;

    public static synchronized SurveyNetworkService getInstance() {
        if (instance == null) {
            instance = new SurveyNetworkService();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public void fetchSurveys(Context context, Request.Callbacks callbacks) {
        NetworkManager.getInstance().send(new Request("surveys", Request.RequestMethod.GET), callbacks);
    }

    @SuppressWarnings("unchecked")
    public void submitSurvey(Context context, Survey survey, Request.Callbacks callbacks) throws JSONException {
        Request request = new Request("surveys/" + survey.getId() + "/v2/responses", Request.RequestMethod.POST);
        SurveyRequestBuilder.fillRequest(request, survey);
        NetworkManager.getInstance().send(request, callbacks);
    }
}
