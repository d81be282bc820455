/*
 * Sizes a survey title TextView by device type and text length. On tablets, both methods use a
 * fixed style whatever the length. On phones, longer text gets a smaller font and more lines;
 * fitText hands short text to a posted TextSizeRunnable, while fitTextCompact leaves short text
 * unchanged.
 */
package com.instabug.survey.text;

import android.util.TypedValue;
import android.widget.TextView;

import com.instabug.library.internal.device.InstabugDeviceProperties;

/**
 * enhance the font size & line spacing of the title text.
 */
public class TextFitter {

    public static void fitText(TextView tvTitle) {
        boolean isTablet = InstabugDeviceProperties.isTablet(tvTitle.getContext());
        if (isTablet) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTitle.setLineSpacing(1f, 1.2f);
            tvTitle.setMaxLines(4);

        } else if (tvTitle.getText().toString().length() > 150) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvTitle.setLineSpacing(1f, 1.1f);
            tvTitle.setMaxLines(5);

        } else if (tvTitle.getText().toString().length() > 100) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTitle.setLineSpacing(1f, 1.2f);
            tvTitle.setMaxLines(4);

        } else if (tvTitle.getText().toString().length() < 150) {
            // Reached by titles of 100 characters or fewer; posting defers the sizing to a later
            // pass on the view's message queue.
            tvTitle.post(new TextSizeRunnable(tvTitle));

        } else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTitle.setLineSpacing(1f, 1.2f);
            tvTitle.setMaxLines(4);
        }
    }

    public static void fitTextCompact(TextView tvTitle) {
        boolean isTablet = InstabugDeviceProperties.isTablet(tvTitle.getContext());
        if (isTablet) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvTitle.setLineSpacing(1f, 1.2f);
            tvTitle.setMaxLines(4);

        } else if (tvTitle.getText().toString().length() >= 150) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTitle.setLineSpacing(1f, 1.1f);
            tvTitle.setMaxLines(5);

        } else if (tvTitle.getText().toString().length() >= 100) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTitle.setLineSpacing(1f, 1.2f);
            tvTitle.setMaxLines(4);
        }
    }
}
