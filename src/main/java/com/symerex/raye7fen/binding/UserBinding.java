/*
 * Keeps the user and login presenter of a layout that binds neither to any view. Each setter
 * stores its value, ORs in its own dirty bit, fires a property change with its variable id and
 * requests a rebind; executeBindings then only clears the flags. The user is not registered for
 * observation, so changes inside a UserProfile set no bit here.
 */
package com.symerex.raye7fen.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.ui.feature.login.PhoneLoginViewModel;

/**
 * Stores the user and the login presenter of the phone login screen; no view is bound to them.
 */
public class UserBinding extends UserBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // 0x1 user, 0x2 loginPresenter, 0x4 invalidateAll
    private long mDirtyFlags = -1L;

    public UserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the root view only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private UserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the starting -1 with 0x4; for example, setUser then setLoginPresenter
            // gives 0x4 | 0x1 | 0x2 = 0x7, and hasPendingBindings stays true until executeBindings
            // sets it to 0.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 goes to the presenter and id 4 to the user; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setLoginPresenter((PhoneLoginViewModel) variable);
        } else if (4 == variableId) {
            setUser((UserProfile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable UserProfile User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires with the same id 4 that setVariable maps to the user.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLoginPresenter(@Nullable PhoneLoginViewModel LoginPresenter) {
        this.mLoginPresenter = LoginPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observables are registered, so there is never a field to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing on the layout reads the variables; the flags are only cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
