/*
 * Checks the comment and email fields after each edit and sets the comment error and the submit
 * button to match.
 */
package com.instabug.featuresrequest.ui.addcomment;

import android.text.Editable;
import android.util.Patterns;

import com.instabug.featuresrequest.R;
import com.instabug.library.util.SimpleTextWatcher;

class CommentValidationWatcher extends SimpleTextWatcher {

    final AddCommentFragment fragment;

    CommentValidationWatcher(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);

        // Text is trimmed first, so a comment of only spaces such as "   " counts as empty: the
        // error is shown and submit is disabled.
        if (fragment.commentEditText.getText().toString().trim().isEmpty()) {
            fragment.setCommentError(true,
                    fragment.commentLayout,
                    fragment.commentUnderline,
                    fragment.getString(R.string.feature_request_str_add_comment_comment_empty));
            fragment.setSubmitButtonEnabled(false);

        } else {
            // The same message is passed here with false so that any earlier error is cleared.
            fragment.setCommentError(false,
                    fragment.commentLayout,
                    fragment.commentUnderline,
                    fragment.getString(R.string.feature_request_str_add_comment_comment_empty));

            if (fragment.presenter.isAnonymousAllowed()) {
                //make sure that email is valid
                if (fragment.emailEditText.getText() == null
                        || fragment.emailEditText.getText().toString().trim().isEmpty() ||
                        !Patterns.EMAIL_ADDRESS.matcher(fragment.emailEditText.getText().toString()).matches()) {
                    fragment.setSubmitButtonEnabled(false);
                } else {
                    fragment.setSubmitButtonEnabled(true);
                }

            } else {
                // When anonymous comments are not allowed, a non-blank comment is enough to enable
                // submit.
                fragment.setSubmitButtonEnabled(true);
            }
        }
    }
}
