/*
 * Clickable read-less label. When tapped, it redraws its TextView through ReadMoreTextHelper with
 * the expanded flag inverted and then runs the optional callback. It holds the same arguments that
 * built the current text, so the redraw can rebuild the other form from the full text.
 */
package com.instabug.featuresrequest.ui;

import android.view.View;
import android.widget.TextView;

final class ReadLessClickListener extends ReadMoreTextHelper.NoUnderlineClickableSpan {
    final TextView textView;
    final String fullText;
    final String readMoreLabel;
    final String readLessLabel;
    final boolean expanded;
    final Runnable callback;

    ReadLessClickListener(TextView textView, String fullText, String readMoreLabel, String readLessLabel, boolean expanded, Runnable callback) {
        this.textView = textView;
        this.fullText = fullText;
        this.readMoreLabel = readMoreLabel;
        this.readLessLabel = readLessLabel;
        this.expanded = expanded;
        this.callback = callback;
    }

    @Override
    public void onClick(View widget) {
        ReadMoreTextHelper.setTruncatedText(
                textView,
                fullText,
                readMoreLabel,
                readLessLabel,
                !expanded,
                callback
        );

        if (callback != null) {
            callback.run();
        }
    }
}
