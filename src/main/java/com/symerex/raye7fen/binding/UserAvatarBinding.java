/*
 * Holds a layout's button, name label, circular avatar, icon and phone label for data binding. It
 * also holds bindable ProfileViewModel and UserProfile slots that subclasses such as
 * ProfileHeaderBinding2 fill through setPresenter and setUser and read back through the getters.
 */
package com.symerex.raye7fen.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symerex.raye7fen.presenter.ProfileViewModel;
import com.symerex.raye7fen.model2.UserProfile;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserAvatarBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final TextView nameText;

    /**
     * Uses CircleImageView from the hdodenhof library; ProfileHeaderBinding2 loads the user's
     * image into it.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView phoneText;

    /**
     * Protected so subclasses read it in executeBindings and click handlers; it is null until a
     * setter runs.
     */
    @Bindable
    protected ProfileViewModel mPresenter;

    @Bindable
    protected UserProfile mUser;

    protected UserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button button, TextView nameText, CircleImageView avatar, ImageView icon,
                                TextView phoneText) {
        // _localFieldCount sets how many observable slots the subclass may register;
        // ProfileHeaderBinding2 passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.nameText = nameText;
        this.avatar = avatar;
        this.icon = icon;
        this.phoneText = phoneText;
    }

    public ProfileViewModel getPresenter() {
        return mPresenter;
    }

    public UserProfile getUser() {
        return mUser;
    }

    public abstract void setPresenter(@Nullable ProfileViewModel presenter);

    public abstract void setUser(@Nullable UserProfile user);
}
