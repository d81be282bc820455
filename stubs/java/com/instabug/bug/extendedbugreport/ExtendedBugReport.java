// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the extended bug-report fields.
package com.instabug.bug.extendedbugreport;

import android.content.Context;

import com.instabug.bug.model.ExtraField;

import java.util.ArrayList;
import java.util.List;

public class ExtendedBugReport {
    public enum State {
        ENABLED_WITH_OPTIONAL_FIELDS,
        ENABLED_WITH_REQUIRED_FIELDS,
        DISABLED
    }

    /** The three extended fields, required only in ENABLED_WITH_REQUIRED_FIELDS. */
    public static List<ExtraField> getFields(Context context, State state) {
        boolean required = state == State.ENABLED_WITH_REQUIRED_FIELDS;
        List<ExtraField> fields = new ArrayList<>();
        fields.add(new ExtraField("steps_to_reproduce", "Steps to reproduce", "Steps to reproduce", required));
        fields.add(new ExtraField("actual_result", "Actual result", "What happened", required));
        fields.add(new ExtraField("expected_result", "Expected result", "What you expected", required));
        return fields;
    }
}
