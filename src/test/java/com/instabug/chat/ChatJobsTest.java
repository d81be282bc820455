/*
 * Checks two chat features of the SDK on top of the app, with a fresh AppHost for each test. The
 * first test shows an in-app notification bar over the intro screen. It follows the bar through
 * pause and resume, then replies and checks that a replied bar stays away. The second sends push
 * tokens through PushTokenService and compares the callback's result with the tokens the host
 * recorded.
 */
package com.instabug.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.instabug.chat.model.ChatMessage;
import com.instabug.chat.network.push.PushTokenService;
import com.instabug.chat.notification.ChatNotificationPresenter;
import com.instabug.library.network.Request;
import com.instabug.library.settings.SettingsManager;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.onboarding.IntroActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The chat parts: the in-app notification bar over the app's screen, and the push token sent. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().publishAndroidVersion(371);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Counts as shown only if the bar exists in the activity and is VISIBLE. A missing bar counts
     * as hidden.
     */
    private static boolean barShown(Activity activity) {
        View bar = activity.findViewById(R.id.instabug_in_app_notification);
        return bar != null && bar.getVisibility() == View.VISIBLE;
    }

    @Test
    public void aChatNotificationShowsHidesOnPauseReturnsOnResumeAndReplies() {
        // The intro screen is built from the intent that the launch screen starts next, and
        // setup() takes it through resume so the bar has a live screen to attach to.
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class,
                AppHost.nextIntent(host.launch())).setup();
        Activity screen = intro.get();
        // Records callbacks in the order they fire, so the final check can prove that only the
        // reply ran.
        List<String> actions = new ArrayList<>();
        new ChatNotificationPresenter().show(screen, new ChatMessage("1", "Sam", null, "On my way", null),
                new ChatNotificationPresenter.NotificationActionListener() {
                    public void onReply() { actions.add("reply"); }
                    public void onDismiss() { actions.add("dismiss"); }
                });
        // Idling runs the posted show on the main looper. waitFor then polls until the bar is
        // visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppHost.waitFor(() -> barShown(screen));
        assertTrue(AppHost.texts(screen.findViewById(R.id.instabug_in_app_notification)).containsAll(List.of("Sam", "On my way")));

        intro.pause();
        // Pausing hides the bar right away, without needing the looper.
        assertTrue(!barShown(screen));
        intro.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppHost.waitFor(() -> barShown(screen));

        // The reply button is found on the screen itself, because the bar lives in that activity's
        // view tree.
        screen.findViewById(R.id.replyButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of("reply"), actions);
        assertTrue(!barShown(screen));
        // A second pause and resume, after the reply, must not bring the bar back.
        intro.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue("a replied notification does not come back", !barShown(screen));
    }

    private String sendPushToken(String token) {
        // A one-slot array lets the anonymous callback hand back a result. Null means no answer
        // yet, which is what waitFor polls on.
        String[] status = new String[1];
        PushTokenService.getInstance().sendPushNotificationToken(token, new Request.Callbacks<String, Throwable>() {
            public void onSucceeded(String s) { status[0] = s; }
            // The failed: prefix keeps failures apart from the success string, and the test checks
            // how the message ends.
            public void onFailed(Throwable t) { status[0] = "failed: " + t.getMessage(); }
        });
        AppHost.waitFor(() -> status[0] != null);
        return status[0];
    }

    @Test
    public void thePushTokenIsSentAndARefusalReachesTheCaller() {
        assertEquals("ok", sendPushToken("device-token-1"));
        // The host records each token it accepts, in order.
        assertEquals(List.of("device-token-1"), host.instabug.pushTokens());

        SettingsManager.getInstance().setAppToken(null); // the server refuses calls without the app token
        assertTrue(sendPushToken("device-token-2").endsWith("response code: 401"));
        // The refused token is not recorded, so the count stays at one.
        assertEquals(1, host.instabug.pushTokens().size());
    }
}
