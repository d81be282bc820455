package com.symerex.raye7fen.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.ui.feature.login.PhoneLoginViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the stored user's header on the login screen: avatar, name and the button that logs in
 * as that user. The subclass binds them to mUser and mLoginPresenter.
 */
public abstract class ProfileHeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final Button loginButton;

    @Bindable
    protected UserProfile mUser;

    @Bindable
    protected PhoneLoginViewModel mLoginPresenter;

    protected ProfileHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CircleImageView avatar, TextView nameText, Button loginButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.loginButton = loginButton;
    }

    public abstract void setUser(@Nullable UserProfile user);

    public abstract void setLoginPresenter(@Nullable PhoneLoginViewModel loginPresenter);
}
