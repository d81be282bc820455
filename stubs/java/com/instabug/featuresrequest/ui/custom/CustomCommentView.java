// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the bar of the add-comment screen.
package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.instabug.featuresrequest.R;

/** A bar with a Cancel and a Post button; each reports to its CommentActionListener. */
public class CustomCommentView extends LinearLayout {
    private final Button cancelButton;
    private final Button submitButton;

    public interface CommentActionListener {
        void onClick();
    }

    public CustomCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        submitButton = new Button(context);
        submitButton.setText(R.string.feature_request_str_post_comment);
        addView(cancelButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(submitButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnCancelListener(final CommentActionListener listener) {
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    public void setOnSubmitListener(final CommentActionListener listener) {
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }
}
