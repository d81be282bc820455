package com.instabug.survey.fetch;

import android.content.Context;

import com.instabug.library.core.InstabugCore;
import com.instabug.survey.models.Survey;
import com.instabug.survey.network.service.SurveyNetworkService;
import com.instabug.survey.settings.SurveyTimestamps;
import com.instabug.survey.text.SurveyFlags;

import java.util.List;

import org.json.JSONException;

/**
 * This class is responsible for downloading surveys.
 */
public class SurveysFetcher {
    /**
     * Package-visible so SurveysFetchCallback can report results to it; it is used there without a
     * null check.
     */
    SurveysFetchListener listener;

    public interface SurveysFetchListener {
        void onSurveysFetched(List<Survey> surveys);

        void onError(Throwable error);
    }

    public SurveysFetcher(SurveysFetchListener listener) {
        this.listener = listener;
    }

    /**
     * Fetch surveys from api and call {@link SurveysFetchListener} success or failure methods.
     *
     * @param context {@link Context} to make the network call from
     */
    public void fetchSurveys(Context context) throws JSONException {
        // Fetches only after features were fetched before, while fetching is enabled, and more
        // than 10000 ms after the last recorded fetch. Otherwise nothing happens and the listener
        // is never called.
        if (canFetch() && SurveyFlags.isFetchEnabled() && System.currentTimeMillis() - SurveyTimestamps.getLastFetchedAt() > 10000L) {
            SurveyNetworkService.getInstance().fetchSurveys(context, new SurveysFetchCallback(this));
        }
    }

    private boolean canFetch() {
        return InstabugCore.isFeaturesFetchedBefore();
    }
}
