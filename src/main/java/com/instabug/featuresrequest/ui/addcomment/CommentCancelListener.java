/*
 * Sends a cancel click on the comment view to the presenter, which closes the screen.
 */
package com.instabug.featuresrequest.ui.addcomment;

import com.instabug.featuresrequest.ui.custom.CustomCommentView;

class CommentCancelListener implements CustomCommentView.CommentActionListener {
    final AddCommentFragment fragment;

    CommentCancelListener(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        // The presenter is read on each click, so the fragment must have set it before the first
        // click.
        fragment.presenter.onCancelClicked();
    }
}
