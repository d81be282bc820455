// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the bug-report settings.
package com.instabug.bug.settings;

import com.instabug.bug.extendedbugreport.ExtendedBugReport;
import com.instabug.bug.model.ExtraField;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.util.PlaceHolderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The form's fields (unless set: a required feedback field and an optional email field whose hint
 * is the app's EMAIL_FIELD_HINT text), the extended-report state, the thanks message switch and
 * the invocation options.
 */
public class BugSettings {
    private static BugSettings instance;
    private List<ExtraField> extraFields;
    private ExtendedBugReport.State extendedBugReportState = ExtendedBugReport.State.DISABLED;
    private boolean thanksMessageEnabled = true;
    private int[] invocationOptions = new int[0];

    public static synchronized BugSettings getInstance() {
        if (instance == null) {
            instance = new BugSettings();
        }
        return instance;
    }

    public synchronized List<ExtraField> getExtraFields() {
        if (extraFields == null) {
            extraFields = new ArrayList<>();
            extraFields.add(new ExtraField("feedback", "Feedback", "Tell us what happened", true));
            extraFields.add(new ExtraField("email", "Email",
                    PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.EMAIL_FIELD_HINT, "Email"), false));
        }
        return extraFields;
    }

    public synchronized void setExtraFields(List<ExtraField> extraFields) {
        this.extraFields = extraFields;
    }

    public ExtendedBugReport.State getExtendedBugReportState() {
        return extendedBugReportState;
    }

    public void setExtendedBugReportState(ExtendedBugReport.State state) {
        this.extendedBugReportState = state;
    }

    public boolean isThanksMessageEnabled() {
        return thanksMessageEnabled;
    }

    public void setThanksMessageEnabled(boolean enabled) {
        this.thanksMessageEnabled = enabled;
    }

    public int[] getInvocationOptions() {
        return invocationOptions;
    }

    public void setInvocationOptions(int[] options) {
        this.invocationOptions = options;
    }
}
