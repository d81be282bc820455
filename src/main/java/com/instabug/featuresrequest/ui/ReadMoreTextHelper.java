/*
 * Renders long text in a TextView either as a 170-character prefix ending in a tappable read-more
 * label or as the whole text ending in a tappable read-less label. The label is colored with the
 * SDK primary color and carries a ReadMoreClickListener or ReadLessClickListener. These call back
 * into setTruncatedText with the flag flipped, so each tap swaps between the two forms. Texts
 * under 170 characters are shown plainly with no label.
 */
package com.instabug.featuresrequest.ui;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.instabug.library.Instabug;

public class ReadMoreTextHelper {

    public static void setTruncatedText(
            TextView textView,
            String fullText,
            String readMoreLabel,
            String readLessLabel,
            boolean expanded,
            Runnable callback
    ) {
        if (textView.getTag() == null) {
            CharSequence originText = textView.getText();
            textView.setText(originText);
        }

        // Short texts are shown in full without a toggle label
        if (fullText.length() < 170) {
            textView.setText(fullText);
            return;
        }

        // When expanded is true the text is cut. For example, a 300-character text becomes its
        // first 170 characters, then "... " and the label, and only the label's range gets the
        // color and click spans.
        if (expanded) {
            String text = fullText.substring(0, 170) + "... " + readMoreLabel;
            SpannableStringBuilder ss = new SpannableStringBuilder(text);
            ss.setSpan(
                    new ForegroundColorSpan(Instabug.getPrimaryColor()),
                    text.length() - readMoreLabel.length(),
                    text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            ClickableSpan clickableSpan = new ReadMoreClickListener(textView, fullText, readMoreLabel, readLessLabel, expanded, callback);
            ss.setSpan(
                    clickableSpan,
                    text.length() - readMoreLabel.length(),
                    text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            textView.setText(ss);
        } else {
            // The full text is followed by a space and the label, whose spans start at the text
            // length minus the label length.
            String text = fullText + " " + readLessLabel;
            SpannableStringBuilder ss = new SpannableStringBuilder(text);
            ss.setSpan(
                    new ForegroundColorSpan(Instabug.getPrimaryColor()),
                    text.length() - readLessLabel.length(),
                    text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            ClickableSpan clickableSpan = new ReadLessClickListener(textView, fullText, readMoreLabel, readLessLabel, expanded, callback);
            ss.setSpan(
                    clickableSpan,
                    text.length() - readLessLabel.length(),
                    text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            textView.setText(ss);
        }

        // Without LinkMovementMethod, taps on the clickable spans would not reach their onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static abstract class NoUnderlineClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
