/*
 * Keeps the avatar image and the button's enabled state in step with a UserProfile and a
 * ProfileViewModel. setUser and setPresenter store the value, set a dirty bit and request a
 * rebind, and onFieldChange sets bits when an observed object reports a change. executeBindings
 * takes the bits under the lock and updates only the views whose inputs changed. Observable slot 0
 * holds presenter.getSubmitEnabled() and slot 1 holds the user.
 */
package com.symerex.raye7fen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.common.adapter.ImageLoader;
import com.symerex.raye7fen.presenter.ProfileViewModel;
import com.symerex.raye7fen.model2.UserProfile;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileHeaderBinding2 extends UserAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.phoneText, 4);
        sViewsWithIds.put(R.id.button, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // 0x1 submitEnabled, 0x2 user, 0x4 presenter, 0x8 invalidateAll
    private long mDirtyFlags = -1L;

    public ProfileHeaderBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProfileHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the presenter's enabled flag and 1 for the user, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (Button) bindings[2]
                , (TextView) bindings[5]
                , (CircleImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );
        // Clears the marker tags that mapBindings used to find these views.
        this.button.setTag(null);
        this.avatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 sets bit 0x8, which lies in both masks in executeBindings, so the avatar and the
            // button are both recomputed.
            mDirtyFlags = 8;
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
        // Registers the new user in slot 1 so its change notifications reach
        // onChangeUserObservable; updateRegistration drops the previous user from that slot.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 4 is the user's variable id; setVariable sends 4 here and 1 to setPresenter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ProfileViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((ProfileViewModel) variable);
        } else if (4 == variableId) {
            setUser((UserProfile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeEnabledObservable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeUserObservable((UserProfile) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEnabledObservable(ObservableBoolean enabledObservable_, int fieldId) {
        // Only fieldId 0, which a whole-object notification such as ObservableBoolean.set carries,
        // marks the flag dirty; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserObservable(UserProfile User_, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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

        java.lang.String personalImageGetPersonalImage = null;
        boolean enabled = false;
        androidx.databinding.ObservableBoolean enabledObservable = null;
        com.symerex.raye7fen.model2.UserProfile user = mUser;
        com.symerex.raye7fen.presenter.ProfileViewModel presenter = mPresenter;

        // 0xa covers the user bit 0x2 and the full-refresh bit 0x8. With a null user the image
        // string stays null and is still handed to ImageLoader.
        if ((dirtyFlags & 0xaL) != 0) {

            if (user != null) {
                // read user.personalImage
                personalImageGetPersonalImage = user.getPersonalImage();
            }
        }
        // 0xd covers the flag 0x1, the presenter 0x4 and full refresh 0x8. For example,
        // setPresenter alone leaves 0x4, and 0x4 & 0xd is 0x4, so the flag is re-read while the
        // avatar block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            if (presenter != null) {
                // read presenter.submitEnabled
                enabledObservable = presenter.getSubmitEnabled();
            }
            // Registering even a null value drops the old presenter's flag from slot 0, so that
            // flag stops triggering rebinds.
            updateRegistration(0, enabledObservable);


            // With no presenter or no flag, enabled stays false and the button is disabled.
            if (enabledObservable != null) {
                // read presenter.submitEnabled.get()
                enabled = enabledObservable.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.button.setEnabled(enabled);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // ImageLoader.loadImage receives the avatar view and the image string, which may be
            // null.
            ImageLoader.loadImage(this.avatar, personalImageGetPersonalImage);
        }
    }
}
