/*
 * Shows a feature request's status on a TextView by setting a localized label and a text color.
 * Each status picks its own label and default color resource, and applyStatusColor replaces that
 * default when the caller supplies a color string.
 */
package com.instabug.featuresrequest.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.FeatureRequest;

import androidx.core.content.ContextCompat;

public class FeatureStatusBinder {

    public static void bindStatus(FeatureRequest.Status status, String customColor, TextView featureStatus, Context context) {
        // A status not handled by any case leaves the TextView's text and color as they were.
        switch (status) {
            case Completed:
                featureStatus.setText(R.string.ib_feature_rq_status_completed);
                applyStatusColor(customColor, featureStatus, context, R.color.ib_fr_color_completed);
                break;
            case InProgress:
                featureStatus.setText(R.string.ib_feature_rq_status_inprogress);
                applyStatusColor(customColor, featureStatus, context, R.color.ib_fr_color_in_progress);
                break;
            case Planned:
                featureStatus.setText(R.string.ib_feature_rq_status_planned);
                applyStatusColor(customColor, featureStatus, context, R.color.ib_fr_color_planned);
                break;
            case Open:
                featureStatus.setText(R.string.ib_feature_rq_status_open);
                // Open reuses the planned color, so Open and Planned look alike unless a custom
                // color is given.
                applyStatusColor(customColor, featureStatus, context, R.color.ib_fr_color_planned);
                break;
            case MaybeLater:
                featureStatus.setText(R.string.ib_feature_rq_status_maybe_later);
                applyStatusColor(customColor, featureStatus, context, R.color.ib_fr_color_maybe_later);
                break;
        }
    }

    // A custom color, when given, overrides the status default color
    private static void applyStatusColor(String customColor, TextView featureStatus, Context context, int defaultColor) {
        if (customColor != null) {
            // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException
            // for text it cannot parse.
            ColorHelper.applyColor(featureStatus, Color.parseColor(customColor));
        } else {
            ColorHelper.applyColor(featureStatus, ContextCompat.getColor(context, defaultColor));
        }
    }


}
