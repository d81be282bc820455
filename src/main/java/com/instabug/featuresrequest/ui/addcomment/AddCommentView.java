/*
 * Contract that the add-comment fragment fulfils for AddCommentPresenter: field setters, loading
 * and result feedback, and getters for what the user typed.
 */
package com.instabug.featuresrequest.ui.addcomment;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface AddCommentView extends BaseContract.View<Fragment> {

    void close();
    void setUsername(String username);
    void setEmail(String email);
    void setSubmitEnabled(boolean value);
    void showLoading();
    void hideLoading();
    void onSubmitSuccess();
    void showSubmitError();
    void showEmptyCommentError();

    /**
     * The presenter reads both getters at submit time and stores the values as the entered user
     * details.
     */
    String getUsername();
    String getEmail();

}
