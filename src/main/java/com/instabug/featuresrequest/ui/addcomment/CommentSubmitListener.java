/*
 * Handles the submit action on the comment view by calling the presenter's onCommentChanged, which
 * asks the view to show the empty-comment error.
 */
package com.instabug.featuresrequest.ui.addcomment;

import com.instabug.featuresrequest.ui.custom.CustomCommentView;

class CommentSubmitListener implements CustomCommentView.CommentActionListener {

    final AddCommentFragment fragment;

    CommentSubmitListener(AddCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.presenter.onCommentChanged();
    }
}
