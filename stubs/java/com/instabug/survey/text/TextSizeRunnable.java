// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the text fitting of a short question.
package com.instabug.survey.text;

import android.util.TypedValue;
import android.widget.TextView;

/** After layout: 18sp when the question fits in two lines, else 16sp; at most four lines. */
class TextSizeRunnable implements Runnable {
    final TextView textView;

    TextSizeRunnable(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textView.getLineCount() > 2 ? 16 : 18);
        textView.setLineSpacing(1f, 1.2f);
        textView.setMaxLines(4);
    }
}
