// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): its add-comment screen.
package com.instabug.featuresrequest.ui.addcomment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.Comment;
import com.instabug.featuresrequest.ui.custom.CustomCommentView;
import com.instabug.featuresrequest.ui.custom.InstabugTextInputLayout;
import com.instabug.library.Instabug;
import com.instabug.library.core.ui.BaseFragment;

/**
 * Form for a comment on one feature request: comment, name and email (the email is needed
 * unless anonymous comments are allowed). Post checks the comment and sends it.
 */
public class AddCommentFragment extends BaseFragment<AddCommentPresenter> implements AddCommentView {
    private long featureRequestId;
    /** Its own field, so the listeners beside it can reach the presenter. */
    AddCommentPresenter presenter;
    EditText commentEditText;
    EditText nameEditText;
    EditText emailEditText;
    View commentHint;
    View commentUnderline;
    View usernameUnderline;
    View emailUnderline;
    InstabugTextInputLayout commentLayout;
    InstabugTextInputLayout emailInputLayout;
    /** The same view as emailInputLayout, used where only TextInputLayout calls are made. */
    TextInputLayout emailLayout;
    private CustomCommentView toolbar;
    private ProgressBar progressBar;

    public static AddCommentFragment newInstance(long featureRequestId) {
        Bundle args = new Bundle();
        args.putLong("featureRequestId", featureRequestId);
        AddCommentFragment fragment = new AddCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ContextThemeWrapper(inflater.getContext(), R.style.InstabugFeatureRequestTheme));
    }

    @Override
    protected int getLayout() {
        return R.layout.ib_fr_add_comment_fragment;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        featureRequestId = getArguments() != null ? getArguments().getLong("featureRequestId") : 0;
        presenter = new AddCommentPresenter(this);
        toolbar = (CustomCommentView) findViewById(R.id.ib_fr_add_comment_toolbar);
        commentLayout = (InstabugTextInputLayout) findViewById(R.id.input_layout_comment);
        emailInputLayout = (InstabugTextInputLayout) findViewById(R.id.input_layout_email);
        emailLayout = emailInputLayout;
        commentEditText = (EditText) findViewById(R.id.input_comment);
        nameEditText = (EditText) findViewById(R.id.input_name);
        emailEditText = (EditText) findViewById(R.id.input_email);
        commentHint = findViewById(R.id.ib_fr_comment_hint);
        commentUnderline = findViewById(R.id.comment_underline);
        usernameUnderline = findViewById(R.id.name_underline);
        emailUnderline = findViewById(R.id.email_underline);
        progressBar = (ProgressBar) findViewById(R.id.ib_fr_add_comment_progress);
        toolbar.setOnCancelListener(new CommentCancelListener(this));
        toolbar.setOnSubmitListener(new CommentSubmitListener(this));
        commentEditText.setOnFocusChangeListener(new CommentFocusListener(this));
        nameEditText.setOnFocusChangeListener(new UnderlineFocusListener(this));
        emailEditText.setOnFocusChangeListener(new EmailFocusListener(this));
        commentEditText.addTextChangedListener(new CommentValidationWatcher(this));
        commentEditText.addTextChangedListener(new CommentHintWatcher(this));
        emailEditText.addTextChangedListener(new CommentHintWatcher(this));
        presenter.populateUserInfo();
        presenter.updateSubmitState();
    }

    boolean isEmailFieldVisible() {
        return emailInputLayout.getVisibility() == View.VISIBLE;
    }

    void setSubmitButtonEnabled(boolean enabled) {
        toolbar.setSubmitEnabled(enabled);
    }

    void setCommentError(boolean isError, TextInputLayout layout, View underline, String message) {
        if (isError) {
            layout.setErrorEnabled(true);
            layout.setError(message);
            underline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
        } else {
            layout.setError(null);
            layout.setErrorEnabled(false);
            underline.setBackgroundColor(Instabug.getPrimaryColor());
        }
    }

    @Override
    public void close() {
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            finishActivity();
        }
    }

    @Override
    public void setUsername(String username) {
        nameEditText.setText(username);
    }

    @Override
    public void setEmail(String email) {
        emailEditText.setText(email);
    }

    @Override
    public void setSubmitEnabled(boolean value) {
        setSubmitButtonEnabled(value);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSubmitSuccess() {
        close();
    }

    @Override
    public void showSubmitError() {
        Toast.makeText(getContext(), R.string.feature_request_str_add_comment_error, Toast.LENGTH_SHORT).show();
    }

    /** Called on Post: an empty comment shows its error, any other comment is sent. */
    @Override
    public void showEmptyCommentError() {
        String body = commentEditText.getText().toString().trim();
        if (body.isEmpty()) {
            setCommentError(true, commentLayout, commentUnderline, getString(R.string.feature_request_str_add_comment_comment_empty));
            return;
        }
        presenter.submitFeatureRequest(new Comment(featureRequestId, body, System.currentTimeMillis(), getUsername(), getEmail()));
    }

    @Override
    public String getUsername() {
        return nameEditText.getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return emailEditText.getText().toString().trim();
    }
}
