/*
 * Binds the sign-up form in both directions to a user profile and a ProfileViewModel. Forward, the
 * user's first and last name fill the username and password inputs, and the model's submit-enabled
 * flag drives the button. Backward, each keystroke goes to the model's name-change handlers, and
 * through UsernameBindingCallback and PasswordBindingCallback into the user. Clicks on the male
 * radio, the female radio and the submit button reach onPositionClick with codes 1, 2 and 3.
 * Setters and observable callbacks only set dirty bits, and executeBindings applies the changes
 * later.
 */
package com.symerex.raye7fen.binding;

import com.symerex.raye7fen.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.listener.PositionClickListener;
import com.symerex.raye7fen.presenter.ProfileViewModel;

/**
 * Dirty bits are: 0x1 for a change in the submit-enabled observable, 0x2 when the user is set or
 * changes, 0x4 when the view model is replaced, and 0x8 for a full invalidation. The initial -1L
 * becomes 0x8 in the constructor.
 */
public class SignUpFormBindingImpl extends SignUpFormBinding2 implements PositionClickListener.OnPositionClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the radio group is found by id, at slot 6.
        sViewsWithIds.put(R.id.rg_sex, 6);
    }

    // views
    private final LinearLayout rootLayout;
    // variables
    private PasswordTextWatcher lastNameWatcher;
    /**
     * Both watchers are created on first use and then reused; each pass only retargets them at the
     * current view model.
     */
    private UsernameTextWatcher firstNameWatcher;
    // Inverse Binding Event Handlers
    private InverseBindingListener usernameCallback = new UsernameBindingCallback(this);
    private InverseBindingListener passwordCallback = new PasswordBindingCallback(this);
    // callback functions
    private final View.OnClickListener femaleClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener maleClickListener;
    // dirtyFlag
    private long dirtyFlags = -1L;

    public SignUpFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root, 1 username, 2 password, 3 male radio, 4 female radio, 5 submit
        // button, 6 gender group.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SignUpFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the submit-enabled flag and 1 for the user.
        super(bindingComponent, root, 2
                , (Button) bindings[5]
                , (AppCompatEditText) bindings[1]
                , (AppCompatEditText) bindings[2]
                , (AppCompatRadioButton) bindings[4]
                , (AppCompatRadioButton) bindings[3]
                , (RadioGroup) bindings[6]
        );
        this.submitButton.setTag(null);
        this.usernameInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.femaleRadio.setTag(null);
        this.maleRadio.setTag(null);
        this.setRootTag(root);
        // listeners
        this.femaleClickListener = new PositionClickListener(this, 2);
        this.submitClickListener = new PositionClickListener(this, 3);
        this.maleClickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 refreshes the enabled state and the text watchers, but not the input text.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1 and 4 select the view model and the user; any other id returns false.
        if (1 == variableId) {
            setViewModel((ProfileViewModel) variable);
        } else if (4 == variableId) {
            setUser((UserProfile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUser((UserProfile) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(UserProfile User, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapping out the mask under the lock keeps bits set during this pass for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final UserProfile user = this.user;
        String userFirstName = null;
        String userLastName = null;
        final ProfileViewModel viewModel = this.viewModel;
        ObservableBoolean enabled = null;
        PasswordTextWatcher viewModelLastNameWatcher = null;
        UsernameTextWatcher viewModelFirstNameWatcher = null;
        boolean viewModelEnabledValue = false;

        // 0xa is 0x8|0x2, so the names are read on full invalidation or when the user changes. A
        // null user leaves both names null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (user != null) {
                // read user.firstName
                userFirstName = user.getFirstName();
                // read user.lastName
                userLastName = user.getLastName();
            }
        }
        // 0xd is 0x8|0x4|0x1. For example, a flag change gives 0x1: this block runs, but 0x1 & 0xc
        // is zero, so the watchers are left alone and only the button state is reapplied.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // This line is reached only with a non-null model, so each setValue
                        // returns the watcher itself, now pointing at that model.
                        viewModelLastNameWatcher = (((lastNameWatcher == null) ? (lastNameWatcher = new PasswordTextWatcher()) : lastNameWatcher).setValue(viewModel));
                        viewModelFirstNameWatcher = (((firstNameWatcher == null) ? (firstNameWatcher = new UsernameTextWatcher()) : firstNameWatcher).setValue(viewModel));
                    }
            }
            // read viewModel.Enabled
            enabled = ((viewModel != null) ? viewModel.getSubmitEnabled() : null);

            // Re-registering slot 0 drops the old model's flag and listens to the new one.
            updateRegistration(0, enabled);

            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.Enabled.get()
                viewModelEnabledValue = enabled != null ? enabled.get() : false;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.submitButton.setEnabled(viewModelEnabledValue);
        }
        // Click listeners depend on no bound value, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(submitClickListener);
            this.femaleRadio.setOnClickListener(femaleClickListener);
            this.maleRadio.setOnClickListener(maleClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // setText returns early when the text is unchanged, so rebinding identical names does
            // not rewrite the input.
            TextViewBindingAdapter.setText(this.usernameInput, userFirstName);
            TextViewBindingAdapter.setText(this.passwordInput, userLastName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The adapter's watcher calls the model handler on each change and then the inverse
            // callback, which copies the text into the user. With a null model, the handler is
            // null and only the inverse callback fires.
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelFirstNameWatcher, (TextViewBindingAdapter.AfterTextChanged)null, usernameCallback);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelLastNameWatcher, (TextViewBindingAdapter.AfterTextChanged)null, passwordCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setUser(UserProfile User) {
        updateRegistration(1, User);
        // Slot 1 follows the user, so the user's own notifications set 0x2 through onChangeUser.
        this.user = User;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int pos, View v) {
        // pos is one of the codes given in the constructor; any other value does nothing.
        switch(pos) {
            case 1: {
                // localize variables for thread safety
                final UserProfile user = this.user;
                final ProfileViewModel viewModel = this.viewModel;
                // viewModel.onGenderSelected("male", user)
                final boolean viewModelJavaLangObjectNull11 = (viewModel) != (null);

                // A null view model makes the radio click a no-op; a null user is passed through
                // as is.
                if (viewModelJavaLangObjectNull11) {
                    viewModel.onGenderSelected("male", user);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                final UserProfile user = this.user;
                final ProfileViewModel viewModel = this.viewModel;
                // viewModel.onGenderSelected("female", user)
                final boolean viewModelJavaLangObjectNull21 = (viewModel) != (null);

                if (viewModelJavaLangObjectNull21) {
                    viewModel.onGenderSelected("female", user);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                final UserProfile user = this.user;
                final ProfileViewModel viewModel = this.viewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.saveUser(user)
                final boolean viewModelSaveUserUser = viewModelJavaLangObjectNull;
                if (viewModelSaveUserUser) {
                    // Sends the user as it stands now; the inverse callbacks keep its names in
                    // step with the two inputs whenever a user is bound.
                    viewModel.saveUser(user);
                }
                break;
            }
        }
    }
    /**
     * Forwards password-field edits to the view model's last-name handler. setValue returns null
     * for a null model, so any watcher that is attached always has a model to call.
     */
    public static class PasswordTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ProfileViewModel value;
        public PasswordTextWatcher setValue(ProfileViewModel value) {
            this.value = value;
        return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.value.onLastNameChanged(s,  start,  before,  count);
        }
    }
    /**
     * Same pattern for the username field, forwarding edits to the first-name handler.
     */
    public static class UsernameTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ProfileViewModel value;
        public UsernameTextWatcher setValue(ProfileViewModel value) {
            this.value = value;
        return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.value.onFirstNameChanged(s,  start,  before,  count);
        }
    }

}
