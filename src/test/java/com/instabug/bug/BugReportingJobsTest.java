/*
 * Drives the SDK's bug report end to end on top of the app. Each test gets a fresh AppHost, which
 * tearDown closes. openReportFromSupportButton walks the path from the support overlay's button to
 * the SDK's invocation dialog, then to its first option and the report form. It returns the form
 * after the one-second send guard has passed. The tests then either send a report and read it back
 * from host.instabug.bugs(), or leave a required field empty and check that nothing was sent.
 */
package com.instabug.bug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.instabug.bug.extrascreenshot.ExtraScreenshotManager;
import com.instabug.bug.view.BugReportingActivity;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.onboarding.IntroActivity;
import com.symerex.raye7fen.ui.feature.support.SupportFloatingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The bug report: the app's help button invokes the SDK, which captures the screen and its view
 * hierarchy, offers the report in its dialog, checks the form's fields and sends the bug.
 */
@RunWith(RobolectricTestRunner.class)
public class BugReportingJobsTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Built anew for each test and closed in tearDown, so recorded bugs do not carry over
        // between tests.
        host = new AppHost().publishAndroidVersion(371);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The support overlay's report button, pressed over the intro screen; the report form opens. */
    private BugReportingActivity openReportFromSupportButton() throws Exception {
        Activity intro = host.next(host.launch());
        SupportFloatingService service = Robolectric.buildService(SupportFloatingService.class)
                .create().startCommand(0, 1).get();
        // floatingView is private, so reflection is the only way this test reaches the overlay to
        // press its message button.
        Field overlay = SupportFloatingService.class.getDeclaredField("floatingView");
        overlay.setAccessible(true);
        ((View) overlay.get(service)).findViewById(com.symerex.raye7fen.R.id.msg_button).performClick();

        // The button press is expected to start the invocation dialog as the intro screen's next
        // started intent.
        Intent dialogIntent = AppHost.nextIntent(intro);
        assertEquals(InstabugDialogActivity.class.getName(), dialogIntent.getComponent().getClassName());
        Activity dialog = host.start(dialogIntent);
        // The options list is taken as the second child of the dialog's root. This ties the test
        // to that layout's child order.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ListView options = (ListView) root.getChildAt(1);
        assertEquals("Send Feedback", options.getAdapter().getItem(0));
        // Item 0 is Send Feedback. The report activity's start is then read from the application's
        // started-activity queue, not from the dialog's.
        options.performItemClick(null, 0, 0);

        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BugReportingActivity.class.getName(), report.getComponent().getClassName());
        BugReportingActivity form = (BugReportingActivity) host.start(report);
        // Send ignores taps within a second of the last one (and of the start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return form;
    }

    /**
     * The fields sit in order in this layout: child 0 holds the description and child 1 holds the
     * contact field, as both tests rely on.
     */
    private static LinearLayout fields(Activity form) {
        return form.findViewById(R.id.linearLayout);
    }

    @Test
    public void theSupportButtonReportsABugWithEachScreenshotOnceAndTheViewHierarchy() throws Exception {
        BugReportingActivity form = openReportFromSupportButton();
        // An extra screenshot: the app's screen that shows next is captured and the form reopens.
        ExtraScreenshotManager.getInstance().init(form);
        host.start(new Intent(form, IntroActivity.class));
        // The reopened form arrives as the next intent started from the old form, so the new
        // instance replaces it from here on.
        form = (BugReportingActivity) host.start(AppHost.nextIntent(form));
        // The reopened form gets its own start, so the two-second wait is needed again before Send
        // is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        EditText feedback = fields(form).getChildAt(0).findViewById(R.id.instabug_edittext);
        EditText email = fields(form).getChildAt(1).findViewById(R.id.instabug_edittext);
        // The second field's hint shows that the form asks for a phone number there, not an email.
        assertEquals("Enter your phone number", email.getHint().toString());
        // The screen's views are inspected in the background while the person types.
        AppHost.waitFor(() -> BugManager.getInstance().getBug().getViewHierarchy() != null);
        feedback.setText("App froze");
        shadowOf(form).clickMenuItem(R.id.instabug_bugreporting_send);

        // Sending runs in the background, so the host's list of received bugs is polled until
        // exactly one arrives.
        AppHost.waitFor(() -> host.instabug.bugs().size() == 1);
        JsonObject bug = host.instabug.bugs().get(0);
        assertTrue(bug.get("description").getAsString().contains("App froze"));
        // Two attachments, the first capture plus the extra screenshot, show that each screen was
        // attached once. The first one has type image.
        assertEquals(2, bug.getAsJsonArray("attachments").size());
        assertEquals("image", bug.getAsJsonArray("attachments").get(0).getAsJsonObject().get("type").getAsString());
        // Text from the app's own screen appears in the sent hierarchy.
        assertTrue(bug.get("view_hierarchy").getAsString().contains("Share your commute"));
    }

    @Test
    public void anEmptyRequiredFieldShowsItsErrorAndSendsNothing() throws Exception {
        BugReportingActivity form = openReportFromSupportButton();
        // Send is pressed with the description left empty. Idling lets validation put its message
        // in place.
        shadowOf(form).clickMenuItem(R.id.instabug_bugreporting_send);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TextView error = fields(form).getChildAt(0).findViewById(R.id.instabug_edittext_error);
        assertEquals("Please enter Tell us what happened", error.getText().toString());
        assertTrue(host.instabug.bugs().isEmpty());
        // The form stays open, so the person can fill in the field and try again.
        assertTrue(!form.isFinishing());
    }
}
