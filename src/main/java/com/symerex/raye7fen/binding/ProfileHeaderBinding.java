package com.symerex.raye7fen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symerex.raye7fen.common.adapter.ImageLoader;
import com.symerex.raye7fen.listener.PositionClickListener;
import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.ui.feature.login.PhoneLoginViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shows the stored user's avatar and first name, and logs in with that user's email when the
 * button is tapped.
 */
public class ProfileHeaderBinding extends ProfileHeaderBaseBinding implements PositionClickListener.OnPositionClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;

    // 0x1 user, 0x2 loginPresenter, 0x4 invalidateAll
    private long mDirtyFlags = -1L;

    public ProfileHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: 0 is the user.
        super(bindingComponent, root, 1
                , (CircleImageView) bindings[1]
                , (TextView) bindings[2]
                , (Button) bindings[3]
        );
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Observes the new user in slot 0, so its notifications set bit 0x1.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLoginPresenter(@Nullable PhoneLoginViewModel LoginPresenter) {
        // Read only at click time, so it marks nothing for rebinding.
        this.mLoginPresenter = LoginPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserObservable((UserProfile) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUserObservable(UserProfile User_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        String personalImage = null;
        String firstName = null;
        UserProfile user = mUser;

        // 0x5 means a user change (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if (user != null) {
                // read user.personalImage
                personalImage = user.getPersonalImage();
                // read user.firstName
                firstName = user.getFirstName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.loginButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With no user the placeholder avatar and an empty name are shown.
            ImageLoader.loadImage(this.avatar, personalImage);
            TextViewBindingAdapter.setText(this.nameText, firstName);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int index, View view) {
        // only one callback is registered, so the index is not checked
        UserProfile user = mUser;
        PhoneLoginViewModel loginPresenter = mLoginPresenter;
        // A null presenter or user makes the tap do nothing.
        if (loginPresenter != null && user != null) {
            loginPresenter.loginWithEmail(user.getEmail());
        }
    }
}
