// Stand-in for the Instabug SDK (not served by any registry): its bug-report screen.
package com.instabug.bug.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.FragmentActivity;

import com.instabug.bug.BugManager;
import com.instabug.bug.R;
import com.instabug.bug.model.Bug;
import com.instabug.bug.view.extrafields.ExtraFieldsFragment;
import com.instabug.library._InstabugActivity;
import com.instabug.library.model.Attachment;

/**
 * Hosts the bug-report form (ExtraFieldsFragment) with a Send/Next menu. An image passed in the
 * intent is attached to the current bug (a new bug is started if there is none).
 */
public class BugReportingActivity extends FragmentActivity implements _InstabugActivity {
    private boolean extraFieldsShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.InstabugBugReportingTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instabug_activity_bug_reporting);
        if (BugManager.getInstance().getBug() == null) {
            BugManager.getInstance().setBug(new Bug());
        }
        Uri extraScreenshot = getIntent().getParcelableExtra("extra_screenshot_uri");
        if (extraScreenshot != null && savedInstanceState == null) {
            BugManager.getInstance().getBug().addAttachment(extraScreenshot, Attachment.Type.IMAGE);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.instabug_fragment_container, ExtraFieldsFragment.newInstance(getString(R.string.instabug_str_bug_header)))
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.instabug_bug_reporting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void onExtraFieldsFragmentShown() {
        extraFieldsShown = true;
        setTitle(R.string.instabug_str_bug_header);
        invalidateOptionsMenu();
    }

    public void onExtraFieldsFragmentDestroyed() {
        extraFieldsShown = false;
    }

    public boolean isExtraFieldsShown() {
        return extraFieldsShown;
    }
}
