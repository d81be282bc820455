/*
 * Base binding for a sign-up form. It holds username and password inputs, male and female radio
 * buttons inside a gender group, and a submit button, plus a user profile and a profile view model
 * as bound variables. SignUpFormBindingImpl supplies the views once through this constructor and
 * implements both setters. The getters return whatever value was last set, or null before that.
 */
package com.symerex.raye7fen.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.presenter.ProfileViewModel;

public abstract class SignUpFormBinding2 extends ViewDataBinding {
    public final Button submitButton;
    public final AppCompatEditText usernameInput;
    public final AppCompatEditText passwordInput;
    public final AppCompatRadioButton femaleRadio;
    public final AppCompatRadioButton maleRadio;
    public final RadioGroup genderGroup;
    /**
     * The inverse-binding callbacks in this package read this field directly and write edited text
     * into it.
     */
    protected UserProfile user;
    protected ProfileViewModel viewModel;

    /**
     * The view passed as signUpButton is stored in submitButton, so subclasses must pass the views
     * in this exact parameter order.
     */
    protected SignUpFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button signUpButton,
                                 AppCompatEditText usernameInput,
                                 AppCompatEditText passwordInput,
                                 AppCompatRadioButton femaleRadio,
                                 AppCompatRadioButton maleRadio,
                                 RadioGroup genderGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = signUpButton;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.femaleRadio = femaleRadio;
        this.maleRadio = maleRadio;
        this.genderGroup = genderGroup;
    }

    public UserProfile getUser() {
        return user;
    }

    public ProfileViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setUser(UserProfile User);

    public abstract void setViewModel(ProfileViewModel viewModel);

}
