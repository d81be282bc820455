/*
 * Clickable read-more label. A tap rebuilds its TextView through ReadMoreTextHelper with the
 * stored expanded flag negated, then runs the callback if one was given. Because the full text and
 * both labels are kept, each redraw creates a fresh listener for the opposite state.
 */
package com.instabug.featuresrequest.ui;

import android.view.View;
import android.widget.TextView;

final class ReadMoreClickListener extends ReadMoreTextHelper.NoUnderlineClickableSpan {
    final TextView textView;
    final String fullText;
    final String readMoreLabel;
    final String readLessLabel;
    final boolean expanded;
    final Runnable callback;

    ReadMoreClickListener(TextView textView, String fullText, String readMoreLabel, String readLessLabel, boolean expanded, Runnable callback) {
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
