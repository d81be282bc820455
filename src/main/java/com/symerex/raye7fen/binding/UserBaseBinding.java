package com.symerex.raye7fen.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.ui.feature.login.PhoneLoginViewModel;

/**
 * Base binding of the phone login screen, which hosts the phone and code steps. It holds the user
 * and the login presenter; the screen's views are reached by id.
 */
public abstract class UserBaseBinding extends ViewDataBinding {

    @Bindable
    protected UserProfile mUser;

    @Bindable
    protected PhoneLoginViewModel mLoginPresenter;

    protected UserBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setUser(@Nullable UserProfile user);

    public abstract void setLoginPresenter(@Nullable PhoneLoginViewModel loginPresenter);
}
