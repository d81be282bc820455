/*
 * Declares the single text view and presenter variable of a one-option menu layout; the concrete
 * subclass implements setPresenter and wires the click.
 */
package com.symerex.raye7fen.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symerex.raye7fen.ui.feature.login.PhoneLoginViewModel;

/**
 * Holds the option of the login menu dialog. The subclass binds it to mPresenter.
 */
public abstract class LoginBaseBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the view the subclass looked up.
     */
    @NonNull
    public final TextView otherAccountText;

    @Bindable
    protected PhoneLoginViewModel mPresenter;

    protected LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView otherAccountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otherAccountText = otherAccountText;
    }

    public abstract void setPresenter(@Nullable PhoneLoginViewModel presenter);
}
