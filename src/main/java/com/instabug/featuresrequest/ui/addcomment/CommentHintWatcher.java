/*
 * Watches the email text: it sets the submit button state for anonymous use and hides the comment
 * hint once the text is not empty.
 */
package com.instabug.featuresrequest.ui.addcomment;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.instabug.library.util.SimpleTextWatcher;

class CommentHintWatcher extends SimpleTextWatcher {

    final AddCommentFragment fragment;

    CommentHintWatcher(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This part runs only when anonymous comments are allowed and the typed text differs from
        // the stored email.
        if (fragment.presenter.isAnonymousAllowed()
                && !s.toString().equals(fragment.presenter.getEmail())) {

            // With the email field visible, submit is enabled only if the comment has non-blank
            // text; a blank comment leaves the button as it was. With the field hidden, submit is
            // disabled.
            if (fragment.isEmailFieldVisible()) {
                if (!fragment.commentEditText.getText().toString().trim().isEmpty()) {
                    fragment.setSubmitButtonEnabled(true);
                }
            } else {
                fragment.setSubmitButtonEnabled(false);
            }

        }

        // For example, typing "a" hides the hint, and clearing the field shows it again.
        if (!TextUtils.isEmpty(s.toString())) {
            fragment.commentHint.setVisibility(View.GONE);
        } else {
            fragment.commentHint.setVisibility(View.VISIBLE);
        }
    }
}
