package com.symerex.raye7fen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.symerex.raye7fen.R;
import com.symerex.raye7fen.listener.PositionClickListener;
import com.symerex.raye7fen.ui.feature.signup.SignupViewModel;

/**
 * Binds the two buttons of the verify-email screen to the SignupViewModel held in fragment: the
 * first checks whether the email subscription is approved, the second sends the email again.
 */
public class SignupBinding extends SignUpFragmentBinding implements PositionClickListener.OnPositionClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 9 are found by id, and slots 0 to 2 (root and the two buttons) by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.user_email, 5);
        sViewsWithIds.put(R.id.tv_reEnterMail, 6);
        sViewsWithIds.put(R.id.verify_later_tv, 7);
        sViewsWithIds.put(R.id.fbLayout, 8);
        sViewsWithIds.put(R.id.btn_fbLogin, 9);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    // 0x1 fragment, 0x2 click listeners (invalidateAll)
    private long mDirtyFlags = -1L;

    public SignupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SignupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (LoginButton) bindings[9]
                , (RelativeLayout) bindings[8]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (Button) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );
        this.signUpButton.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setFragment((SignupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable SignupViewModel Fragment) {
        // Read on each click, so a new view model takes effect on the next tap.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.signUpButton.setOnClickListener(mCallback1);
            this.loginButton.setOnClickListener(mCallback2);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int index, View view) {
        SignupViewModel fragment = this.fragment;
        // A null view model makes the tap do nothing.
        if (fragment == null) {
            return;
        }
        switch (index) {
            case 1:
                // Fetches the user's communities; an approved subscription fires subscribedEvent.
                fragment.fetchConfig();
                break;
            case 2:
                // Sends the verification email again.
                fragment.checkEmail();
                break;
        }
    }
}
