/*
 * Binds a row's submit button and message text to a ProfileViewModel. The button's enabled state
 * follows the model's submit-enabled flag, the text shows the model's work address, and a click
 * asks the model to update the user. Setters and observable callbacks only set bits in a dirty
 * mask and request a rebind. executeBindings later takes and clears the mask under the lock and
 * updates only the views whose bits are set. The registrations it makes are what route later
 * observable changes back into onFieldChange.
 */
package com.symerex.raye7fen.binding;

import com.symerex.raye7fen.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.listener.PositionClickListener;
import com.symerex.raye7fen.presentation.adapter.BindingAdapters;
import com.symerex.raye7fen.presenter.ProfileViewModel;

/**
 * Dirty bits are: 0x1 for a change in the submit-enabled observable, 0x2 when the user is set or
 * changes, 0x4 for a change in the work-address observable, 0x8 when the view model is replaced,
 * and 0x10 for a full invalidation. The field starts at -1L, but the constructor's invalidateAll
 * narrows it to 0x10 before the first pass.
 */
public class ActionItemBindingImpl extends ActionItemBinding implements PositionClickListener.OnPositionClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.work_iv, 3);
        sViewsWithIds.put(R.id.help_iv, 4);
    }

    // views
    private final LinearLayout rootLayout;
    // callback functions
    private final View.OnClickListener submitClickListener;
    // dirtyFlag
    private long dirtyFlags = -1L;

    public ActionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: 0 is the root, 1 is the text view, 2 is the button, and 3
        // and 4 are the images found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (Button) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
        );
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.submitClickListener = new PositionClickListener(this, 1);
        // Leaves only 0x10 set, so the first executeBindings reads both observables and attaches
        // the click listener.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 selects the view model and id 4 the user. Any other id returns false, telling the
        // caller this layout has no such variable.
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
        // Local ids match the updateRegistration calls: 0 is the enabled flag, 1 is the user and 2
        // is the work address. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUser((UserProfile) object, fieldId);
            case 2 :
                return onChangeText((ObservableField<String>) object, fieldId);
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
    private boolean onChangeText(ObservableField<String> User, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask in one locked step, so bits set while the views are being
        // updated wait for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean enabled = null;
        final UserProfile user = this.user;
        final ProfileViewModel viewModel = this.viewModel;
        boolean viewModelEnabledValue = false;
        String address = null;

        // 0x1d is 0x10|0x8|0x4|0x1. For example, after setViewModel the mask is 0x8, so both the
        // enabled block (0x19) and the address block (0x1c) run, but the 0x10-only listener step
        // is skipped.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.Enabled
                    enabled = ((viewModel != null) ? viewModel.getSubmitEnabled() : null);

                    // Re-registers slot 0 with the current flag, so after a view model swap the
                    // old flag stops calling onFieldChange and the new one starts.
                    updateRegistration(0, enabled);

                    if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel.Enabled.get()
                        viewModelEnabledValue = enabled != null ? enabled.get() : false;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.WorkAddress
                    final ObservableField<String> viewModelWorkAddress = ((viewModel != null) ? viewModel.getWorkAddress() : null);

                    updateRegistration(2, viewModelWorkAddress);

                    if ((dirtyFlags & 0x1cL) != 0) {
                        // read viewModel.WorkAddress.get()
                        address = viewModelWorkAddress != null ? viewModelWorkAddress.get() : null;
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.submitButton.setEnabled(viewModelEnabledValue);
            BindingAdapters.setTextEnabled(this.messageText, viewModelEnabledValue);
        }
        // The listener depends on no bound value, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, address);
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
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setUser(UserProfile User) {
        // Slot 1 follows the user, so the user's own change notifications set 0x2 through
        // onChangeUser.
        updateRegistration(1, User);
        this.user = User;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int pos, View v) {
        // localize variables for thread safety
        final UserProfile user = this.user;
        final ProfileViewModel viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel.updateUserIfChanged(user)
        final boolean viewModelUpdateUserIfChangedUser = viewModelJavaLangObjectNull;
        // pos is ignored because only one PositionClickListener exists here. A null view model
        // makes the click do nothing, while a null user is passed through as is.
        if (viewModelUpdateUserIfChangedUser) {
            viewModel.updateUserIfChanged(user);
        }
    }

}
