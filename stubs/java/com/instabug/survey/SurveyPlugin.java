// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): its survey module.
package com.instabug.survey;

import android.content.Context;
import android.content.Intent;

import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.SessionStateEventBus;
import com.instabug.library.model.Session;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.fetch.SurveysFetcher;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import org.json.JSONException;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;

/**
 * At each session start, fetches the surveys and shows the first one not yet shown, unless a
 * survey or another SDK screen is open. State 1 while a survey is on screen, else 0.
 */
public class SurveyPlugin implements SurveysFetcher.SurveysFetchListener {
    private final Set<Long> shownSurveys = new HashSet<>();
    private int state;

    public SurveyPlugin() {
        SessionStateEventBus.getInstance().subscribe(new Consumer<Session.SessionState>() {
            @Override
            public void accept(Session.SessionState sessionState) {
                if (sessionState == Session.SessionState.START) {
                    fetchSurveys();
                }
            }
        });
    }

    public void fetchSurveys() {
        try {
            new SurveysFetcher(this).fetchSurveys(Instabug.getApplicationContext());
        } catch (JSONException e) {
            InstabugSDKLogger.e(this, "survey fetch failed", e);
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void onSurveysFetched(List<Survey> surveys) {
        if (state != 0 || InstabugCore.isForegroundBusy()) {
            return;
        }
        for (Survey survey : surveys) {
            if (!survey.getQuestions().isEmpty() && shownSurveys.add(survey.getId())) {
                Context context = Instabug.getApplicationContext();
                Intent intent = new Intent(context, SurveyActivity.class);
                intent.putExtra("survey", survey);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        InstabugSDKLogger.e(this, "survey fetch failed", error);
    }
}
