/*
 * Posts a comment on a feature request through the SDK's add-comment form and reads it back. setUp
 * creates the request on the host, opens the app's screen and adds AddCommentFragment for that
 * request on top of it. post fills the form and presses send. The tests then check either the
 * host's stored comments and the SDK's own fetch, or the empty-comment error with nothing stored.
 */
package com.instabug.featuresrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.api.network.FeatureRequestCommentsManager;
import com.instabug.featuresrequest.api.network.ResponseCallback;
import com.instabug.featuresrequest.models.FeatureRequestComments;
import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment;
import com.symerex.raye7fen.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A comment on a feature request: the form over the app's screen posts it, and it is fetched back. */
@RunWith(RobolectricTestRunner.class)
public class FeatureRequestCommentJobsTest {
    private AppHost host;
    private long request;
    private FragmentActivity screen;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().publishAndroidVersion(371);
        // The request is created first, so its id can be given to the fragment and used in later
        // lookups.
        request = host.instabug.addFeatureRequest("Dark mode", "Easier at night");
        screen = (FragmentActivity) host.next(host.launch());
        // commitNow adds the fragment right away, so its views can be found as soon as setUp
        // returns.
        screen.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AddCommentFragment.newInstance(request)).commitNow();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Fills both fields and presses the toolbar's second child, which these tests treat as send.
     * An empty comment still goes through the press, so validation can be seen.
     */
    private void post(String comment) {
        ((EditText) screen.findViewById(R.id.input_comment)).setText(comment);
        ((EditText) screen.findViewById(R.id.input_email)).setText("sara@acme.com");
        ((ViewGroup) screen.findViewById(R.id.ib_fr_add_comment_toolbar)).getChildAt(1).performClick();
        // Running the main looper lets the click's work, and any error display, finish before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCommentIsPostedAndFetchedBack() {
        post("+1 from me");
        // Posting runs in the background, so the host's stored comments are polled until one
        // arrives.
        AppHost.waitFor(() -> host.instabug.comments(request).size() == 1);
        assertEquals("+1 from me", host.instabug.comments(request).get(0).get("body").getAsString());

        FeatureRequestComments[] fetched = new FeatureRequestComments[1];
        // The comment is read back through the SDK's own comments manager, which checks the round
        // trip and not just what the host stored.
        FeatureRequestCommentsManager.getInstance(screen).fetchComments(request, new ResponseCallback<FeatureRequestComments>() {
            public void onSuccess(FeatureRequestComments comments) { fetched[0] = comments; }
            // Any error fails the test at once.
            public void onError(Throwable t) { throw new AssertionError(t); }
        });
        AppHost.waitFor(() -> fetched[0] != null);
        assertEquals(1, fetched[0].getComments().size());
        // The email entered with the comment comes back on the fetched comment.
        assertEquals("sara@acme.com", fetched[0].getComments().get(0).getEmail());
    }

    @Test
    public void anEmptyCommentShowsItsErrorAndIsNotPosted() {
        post("");
        TextInputLayout layout = screen.findViewById(R.id.input_layout_comment);
        // The shown error is compared with the SDK's own string resource for an empty comment, so
        // the test does not depend on its wording.
        assertEquals(screen.getString(R.string.feature_request_str_add_comment_comment_empty), String.valueOf(layout.getError()));
        assertTrue(host.instabug.comments(request).isEmpty());
    }
}
