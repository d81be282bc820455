/*
 * Launches the app with overlay permission granted, finds the start request for the floating
 * support service among the started services, and builds that service by hand from the same
 * intent. The overlay is taken as the last view the service added to the window manager. Tapping
 * chat and then each app button must start the matching link, and both taps must reach the
 * analytics disk queue, which read polls.
 */
package com.symerex.raye7fen.ui.feature.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The floating support overlay that the app raises over its screens. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    @Test
    public void theOverlayOpensWhatsAppAndMessengerAndLogsTheTaps() throws Exception {
        try (AppHost host = new AppHost()) {
            // Overlay permission is granted before launch, the state in which the app is expected
            // to start the support service.
            ShadowSettings.setCanDrawOverlays(true);
            Application app = RuntimeEnvironment.getApplication();
            host.launch();
            Intent started = shadowOf(app).getNextStartedService();
            // Other services may start at launch; the loop skips them and any intent without a
            // component until the support service's intent turns up.
            while (started != null && (started.getComponent() == null || !SupportFloatingService.class.getName().equals(started.getComponent().getClassName())))
                started = shadowOf(app).getNextStartedService();
            // Robolectric records service starts without running them, so the service is created
            // and given its start command here.
            SupportFloatingService service = Robolectric.buildService(SupportFloatingService.class, started).create().startCommand(0, 1).get();
            List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(WindowManager.class))).getViews();
            // The last added view is taken as the overlay the service just put on screen.
            View overlay = views.get(views.size() - 1);
            overlay.findViewById(R.id.chat_with_us_button).performClick();
            overlay.findViewById(R.id.whats_app_button).performClick();
            // WhatsApp is checked by the start of its web send address, and Messenger below by
            // host only.
            assertTrue(shadowOf(app).getNextStartedActivity().getData().toString().startsWith("https://api.whatsapp.com/send"));
            overlay.findViewById(R.id.messenger_button).performClick();
            assertEquals("m.me", shadowOf(app).getNextStartedActivity().getData().getHost());
            // Segment queues each tracked event on disk for its next upload.
            File queue = new File(app.getDir("segment-disk-queue", Context.MODE_PRIVATE), "YOUR_SEGMENT_WRITE_KEY");
            // The queue file is polled rather than read once, until both event names appear in it.
            AppHost.waitFor(() -> read(queue).contains("whatsapp_floating") && read(queue).contains("facebook_floating"));
        }
    }

    /**
     * Returns the file's UTF-8 text, or an empty string while it does not exist yet, so polling
     * can begin before the first write; read errors become unchecked so the method fits inside a
     * lambda.
     */
    private static String read(File file) {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
