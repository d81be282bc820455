/*
 * Runs the SDK's survey flow on top of the app. The first test adds a two-question survey to the
 * host and waits until features have been fetched and the fetch interval has passed. It then
 * launches the app and catches the SurveyActivity start. It answers both pages and checks the
 * response the host receives and that the screen closes. The second test creates two
 * SurveyActivity instances to check that the second one closes while the first is shown.
 */
package com.instabug.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.instabug.library.FeaturesManager;
import com.instabug.library.core.InstabugCore;
import com.instabug.survey.settings.SurveyTimestamps;
import com.instabug.survey.ui.SurveyActivity;
import com.symerex.raye7fen.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The survey: when the app's session starts, the SDK fetches the open surveys from its server,
 * shows the first one page by page and sends the answers back.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobsTest {

    /**
     * Runs main-looper tasks that fall due within the given time, so page changes and delayed
     * steps complete.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aSurveyShownAtTheAppsStartIsAnsweredAndSent() throws Exception {
        try (AppHost host = new AppHost().publishAndroidVersion(371)) {
            // The first question is a multiple choice with Car and Bus as options, and the second
            // is free text. The returned id is used to look up the responses.
            long id = host.instabug.addSurvey(JsonParser.parseString("{\"title\":\"Commute\",\"type\":\"custom\",\"questions\":["
                    + "{\"id\":1,\"title\":\"How did you come?\",\"type\":\"mcq\",\"options\":[\"Car\",\"Bus\"]},"
                    + "{\"id\":2,\"title\":\"Why?\",\"type\":\"text\"}]}").getAsJsonObject(), false);
            // Surveys are fetched only once the SDK has had its features from the server (the
            // application asked before the stand-in server ran), and at most once in 10 s.
            FeaturesManager.getInstance().fetchFeatures();
            AppHost.waitFor(InstabugCore::isFeaturesFetchedBefore);
            // Needs more than 10000 ms since the last fetch. For example, a fetch at t=0 lets this
            // pass only from t=10001.
            AppHost.waitFor(() -> System.currentTimeMillis() - SurveyTimestamps.getLastFetchedAt() > 10000);
            host.launch();
            Intent[] shown = new Intent[1];
            // The started-activity queue may hold other screens first. Entries are taken until one
            // for SurveyActivity appears, and polling stops there.
            AppHost.waitFor(() -> {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null
                        && SurveyActivity.class.getName().equals(next.getComponent().getClassName())) {
                    shown[0] = next;
                }
                return shown[0] != null;
            });
            SurveyActivity survey = (SurveyActivity) host.start(shown[0]);
            idle(600);

            GridView options = survey.findViewById(R.id.instabug_survey_mcq_grid_view);
            // getView builds the row at index 1, which is Bus, and clicks its answer text. Index 0
            // would be Car.
            options.getAdapter().getView(1, null, options).findViewById(R.id.survey_optional_answer_textview).performClick();
            idle(600);
            Button next = survey.findViewById(R.id.instabug_btn_submit);
            // Next moves on to the text page, and the same button now reads Submit.
            next.performClick();
            idle(800);
            // The last page: Submit stays off until the question is answered.
            assertEquals("Submit", next.getText().toString());
            assertFalse(next.isEnabled());
            // The text page's field is found by walking the window's views, because no id is used
            // for it.
            EditText answer = shownEditText(survey.getWindow().getDecorView());
            answer.setText("Less traffic");
            // Typing an answer enables Submit right away.
            assertTrue(next.isEnabled());
            next.performClick();

            AppHost.waitFor(() -> host.instabug.surveyResponses(id).size() == 1);
            JsonObject sent = host.instabug.surveyResponses(id).get(0);
            // Both answers are sent together in one response, with the chosen option and the typed
            // text.
            assertEquals(2, sent.getAsJsonArray("responses").size());
            assertTrue(sent.getAsJsonArray("responses").toString().contains("Bus"));
            assertTrue(sent.getAsJsonArray("responses").toString().contains("Less traffic"));
            idle(1200);
            // After sending, the activity finishes by itself within the 1.2 s idle.
            assertTrue(survey.isFinishing());
        }
    }

    @Test
    public void aSurveyOpenedWhileAnotherIsShownClosesAtOnce() throws Exception {
        try (AppHost host = new AppHost()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyActivity.class);
            // The first instance is only created and never finished, so it stays as the survey
            // being shown.
            Robolectric.buildActivity(SurveyActivity.class, intent).create();
            ActivityController<SurveyActivity> second = Robolectric.buildActivity(SurveyActivity.class, intent).create();
            // The second instance finishes during create because another survey is already
            // showing.
            assertTrue(second.get().isFinishing());
            second.destroy();
            // The first survey still keeps the foreground marked as busy.
            assertTrue(InstabugCore.isForegroundBusy());
        }
    }

    /**
     * Searches depth-first in child order and returns the first visible EditText, or null if there
     * is none.
     */
    private static EditText shownEditText(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = shownEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
