// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): its bug-report screen.
package com.instabug.bug.view;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.FragmentActivity;

import com.instabug.bug.BugManager;
import com.instabug.bug.R;
import com.instabug.bug.model.Bug;
import com.instabug.bug.view.extrafields.ExtraFieldsFragment;
import com.instabug.library._InstabugActivity;

/**
 * Hosts the bug-report form (ExtraFieldsFragment) with a Send/Next menu for the current bug (a new
 * bug is started if there is none). An image passed in the intent is already attached to it.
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
