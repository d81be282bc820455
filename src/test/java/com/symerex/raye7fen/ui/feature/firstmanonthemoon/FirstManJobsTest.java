/*
 * Follows the first member of a community as she waits for colleagues. The screen is opened with 1
 * of 2 joined: it shows the count and hands the device's push token to the backend. A refresh
 * while she is still alone starts nothing. Once a second acme.com user has signed up and opened
 * the mailed link, a refresh starts HomeActivity.
 */
package com.symerex.raye7fen.ui.feature.firstmanonthemoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.People;
import com.symerex.raye7fen.ui.feature.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first of a company waits, reachable by push, until enough colleagues join, then goes home. */
@RunWith(RobolectricTestRunner.class)
public class FirstManJobsTest {

    @Test
    public void theFirstOfACompanyWaitsForAColleagueThenGoesHome() throws Exception {
        try (AppHost host = new AppHost()) {
            // The community takes acme.com addresses, and both people below sign up with that
            // domain.
            host.backend.addCommunity("Acme", "Industry", "acme.com", 2);
            int me = People.signedUpUser(host, "+201001234567", "sara@acme.com").getUserId();
            Activity moon = host.start(new Intent(RuntimeEnvironment.getApplication(), FirstManOnTheMoonActivity.class)
                    .putExtra("numOfUsers", 1).putExtra("total", 2));
            TextView users = moon.findViewById(R.id.tv_users);
            assertEquals("1 of 2 colleagues have joined", users.getText().toString());
            // The screen hands the device's push token to the backend, so the news still reaches her.
            AppHost.waitFor(() -> host.backend.pushIdsOf(me).contains(AppHost.pushToken()));

            moon.findViewById(R.id.btn_refresh).performClick();
            // The refresh has finished once submitLoading is false; only then does the missing
            // next activity prove the screen stayed.
            AppHost.waitFor(() -> Boolean.FALSE.equals(((FirstManOnTheMoonActivity) moon).getViewModel().getSubmitLoading().getValue()));
            assertNull(shadowOf(moon).getNextStartedActivity());

            // The colleague signs up and verifies through the backend only and is never logged in
            // here, so only the backend's count changes before the second refresh.
            People.signUp(host, "+201005555555", "omar@acme.com");
            People.openMailLink(host, "omar@acme.com");
            moon.findViewById(R.id.btn_refresh).performClick();
            assertEquals(HomeActivity.class.getName(), AppHost.nextIntent(moon).getComponent().getClassName());
        }
    }
}
