/*
 * Keeps the email field, the next button and a SignupViewModel in step in both directions. From
 * model to view, executeBindings writes viewModel.email into the field, attaches a watcher that
 * forwards edits to onEmailChanged, and enables the button from viewModel.buttonEnabled. From view
 * to model, the InverseBindingListener passed with the watcher copies the field's text back into
 * viewModel.email. A click on the next button runs onPositionClick, which branches on the user's
 * provider. Dirty bits 0x1 to 0x10, guarded by synchronized(this), record which inputs changed
 * since the last pass.
 */
package com.symerex.raye7fen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.symerex.raye7fen.R;
import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.listener.PositionClickListener;
import com.symerex.raye7fen.ui.feature.signup.SignupViewModel;

public class SignUpFormBinding extends SignUpBinding implements PositionClickListener.OnPositionClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.or, 7);
        sViewsWithIds.put(R.id.layout_root, 8);
        sViewsWithIds.put(R.id.group, 9);
        sViewsWithIds.put(R.id.button_facebook, 10);
        sViewsWithIds.put(R.id.logoUtility, 11);
        sViewsWithIds.put(R.id.phoneInput, 12);
        sViewsWithIds.put(R.id.countryCode, 13);
    }

    /**
     * Created on the first pass that has a view model and reused after that; setValue swaps the
     * view model it forwards to.
     */
    private ViewModelTextWatcher viewModelTextWatcher;
    /**
     * Passed to setTextWatcher so that edits in emailInput are written back to viewModel.email.
     */
    private InverseBindingListener mEmailInputAttrChanged = new SignUpInverseListener(this);
    // 0x1 user, 0x2 buttonEnabled, 0x4 email, 0x8 viewModel, 0x10 click listener (invalidateAll)
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;

    public SignUpFormBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SignUpFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three slots: 0 for the user, 1 for the buttonEnabled flag and 2 for the email field,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (AppCompatEditText) bindings[1]
                , (Button) bindings[2]
                , (LoginButton) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[8]
                , (ImageView) bindings[5]
                , (Group) bindings[13]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
        );
        this.emailInput.setTag(null);
        this.nextButton.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask in executeBindings, so all outputs are rebuilt,
            // including the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUser(@Nullable UserProfile User) {
        // No mask in executeBindings includes 0x1, so a user change updates no view; the user is
        // read only when the button is clicked.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SignupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the view model's variable id and 3 the user's; any other id returns false.
        if (1 == variableId) {
            setViewModel((SignupViewModel) variable);
        } else if (3 == variableId) {
            setUser((UserProfile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserObservable((UserProfile) object, fieldId);
            case 1:
                return onChangeEnabledObservable((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelTextObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserObservable(UserProfile User_, int fieldId) {
        // Only fieldId 0, a whole-object notification, sets the bit; any other field id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledObservable(ObservableBoolean enabledObservable_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextObservable(ObservableField<String> textObservable_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String viewModelTextGet = null;
        androidx.databinding.ObservableBoolean enabledObservable = null;
        com.symerex.raye7fen.model2.UserProfile user = this.mUser;
        boolean enabled = false;
        com.symerex.raye7fen.ui.feature.signup.SignupViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelEmailTextWatcher = null;

        // 0x1e covers every bit except 0x1; the inner checks narrow it further.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1a covers the flag 0x2, the view model 0x8 and full refresh 0x10. With no view
            // model or no flag, enabled stays false.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonEnabled
                    enabledObservable = viewModel.getButtonEnabled();
                }
                updateRegistration(1, enabledObservable);


                if (enabledObservable != null) {
                    // read viewModel.buttonEnabled.get()
                    enabled = enabledObservable.get();
                }
            }
            // 0x1c covers email 0x4, the view model and full refresh. For example, typing sets the
            // email through the inverse listener, 0x4 gets set, and of the view updates below only
            // setText runs.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelText = viewModel.getEmail();
                }
                updateRegistration(2, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.email.get()
                    viewModelTextGet = viewModelText.get();
                }
            }
            // 0x18: only a new view model or a full refresh rebuilds the watcher.
            if ((dirtyFlags & 0x18L) != 0) {
                // With a null view model the watcher stays null, so setTextWatcher attaches no
                // forwarding to onEmailChanged.
                if (viewModel != null) {
                    // read viewModel::onEmailChanged
                    viewModelEmailTextWatcher = (((viewModelTextWatcher == null) ? (viewModelTextWatcher = new ViewModelTextWatcher()) : viewModelTextWatcher).setValue(viewModel));
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // echoing the user's own typing does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelTextGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only the on-change callback is supplied; the inverse listener is wired in the same
            // call and runs after each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelEmailTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEmailInputAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.nextButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.nextButton.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int index, View view) {
        // only one callback is registered, so the index is not checked
        com.symerex.raye7fen.model2.UserProfile user = this.mUser;
        // localize variables for thread safety
        // user != null
        boolean userJavaLangObjectNull = false;
        // user.provider
        java.lang.String userProvider = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.symerex.raye7fen.ui.feature.signup.SignupViewModel viewModel = this.mViewModel;


        // A null user or a null provider makes the click do nothing.
        userJavaLangObjectNull = (user) != (null);
        if (userJavaLangObjectNull) {


            userProvider = user.getProvider();
            if (userProvider != null) {
                // An exact, case-sensitive match on the provider string.
                boolean userProviderIsFacebook = userProvider.equals("facebook");
                if (userProviderIsFacebook) {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = viewModel.getEmail();

                        if (viewModelEmail != null) {
                            java.lang.String viewModelEmailGet = null;
                            viewModelEmailGet = viewModelEmail.get();
                            // For this provider, the current email value, which may be null, goes
                            // to subscribeEmail, and submit is not called.
                            viewModel.subscribeEmail(viewModelEmailGet);
                        }
                    }
                } else {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        // Any other non-null provider submits the form.
                        viewModel.submit();
                    }
                }
            }
        }
    }

    /**
     * Adapts the library's OnTextChanged callback to SignupViewModel.onEmailChanged, holding one
     * view model at a time.
     */
    public static class ViewModelTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.symerex.raye7fen.ui.feature.signup.SignupViewModel value;

        public com.symerex.raye7fen.binding.SignUpFormBinding.ViewModelTextWatcher setValue(com.symerex.raye7fen.ui.feature.signup.SignupViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller gets either this watcher or
            // nothing.
            return this.value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            com.symerex.raye7fen.ui.feature.signup.SignupViewModel viewModel = value;


            // Forwards the text and the start, before and count values unchanged.
            viewModel.onEmailChanged(s, start, before, count);
        }
    }
}
