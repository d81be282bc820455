/*
 * Drives the add-comment screen: it moves stored user details into the view and turns submit
 * clicks into a posted comment. The presenter is also the response callback, so each outcome of
 * postComment comes back to onSuccess or onError. Both paths hide the loading state first and then
 * report the result to the view.
 */
package com.instabug.featuresrequest.ui.addcomment;

import com.instabug.featuresrequest.api.network.FeatureRequestCommentsManager;
import com.instabug.featuresrequest.api.network.ResponseCallback;
import com.instabug.featuresrequest.models.Comment;
import com.instabug.featuresrequest.settings.FeatureRequestSettings;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.BasePresenter;

import org.json.JSONObject;

public class AddCommentPresenter extends BasePresenter<AddCommentView> implements ResponseCallback<JSONObject> {

    private final FeatureRequestCommentsManager repository;

    public AddCommentPresenter(AddCommentView view) {
        super(view);
        // The comments manager is taken from the view's context, so the view must already have a
        // context when the presenter is built.
        repository = FeatureRequestCommentsManager.getInstance(
                view.getViewContext().getContext()
        );
    }

    public void onCancelClicked() {
        view.get().close();
    }

    /**
     * Fills the fields from the name and email stored through InstabugCore. These are the values
     * that submitFeatureRequest saved on the last submit.
     */
    public void populateUserInfo() {
        view.get().setUsername(getUsername());
        view.get().setEmail(getEmail());
    }

    public boolean isAnonymousAllowed() {
        return FeatureRequestSettings.getInstance().isAnonymousAllowed();
    }

    public String getEmail() {
        return InstabugCore.getEnteredEmail();
    }

    public String getUsername() {
        return InstabugCore.getEnteredUsername();
    }

    /**
     * Submit starts enabled only when anonymous comments are allowed; otherwise it stays off until
     * the text watchers enable it.
     */
    public void updateSubmitState() {
        if (FeatureRequestSettings.getInstance().isAnonymousAllowed()) {
            view.get().setSubmitEnabled(true);
        } else {
            view.get().setSubmitEnabled(false);
        }
    }

    public void onCommentChanged() {
        view.get().showEmptyCommentError();
    }

    public void submitFeatureRequest(Comment comment) {
        // The name and email are saved before the post, so they are kept even if the post fails.
        InstabugCore.setEnteredUsername(view.get().getUsername());
        InstabugCore.setEnteredEmail(view.get().getEmail());

        view.get().showLoading();
        // Passing this as the callback sends the result to onSuccess or onError below.
        repository.postComment(comment, this);
    }

    @Override
    public void onSuccess(JSONObject response) {
        view.get().hideLoading();
        view.get().onSubmitSuccess();
    }

    @Override
    public void onError(Throwable t) {
        view.get().hideLoading();
        view.get().showSubmitError();
    }
}
