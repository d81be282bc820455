/*
 * Holds fourteen view references of a sign-up layout, each assigned once in the constructor. It
 * also holds bindable SignupViewModel and UserProfile slots that a subclass fills through
 * setViewModel and setUser and exposes through getViewModel and getUser. The base ViewDataBinding
 * gets the component, the root view and the count of observable slots the subclass will register;
 * SignUpFormBinding passes 3.
 */
package com.symerex.raye7fen.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.ui.feature.signup.SignupViewModel;

public abstract class SignUpBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText emailInput;

    @NonNull
    public final Button nextButton;

    /**
     * A Facebook SDK login button; this class only keeps the reference.
     */
    @NonNull
    public final LoginButton facebookButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView labelThird;

    @NonNull
    public final TextView labelFourth;

    /**
     * Protected, so subclasses and SignUpInverseListener, which is in the same package, read it
     * directly.
     */
    @Bindable
    protected SignupViewModel mViewModel;

    /**
     * Read on each click in SignUpFormBinding to choose between its two button paths.
     */
    @Bindable
    protected UserProfile mUser;

    protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatEditText emailInput, Button nextButton, LoginButton facebookButton,
                            TextView titleText, TextView subtitleText, RelativeLayout layoutRoot,
                            ImageView logo, Group group, ImageView image, ConstraintLayout root,
                            TextView labelFirst, TextView labelSecond, TextView labelThird,
                            TextView labelFourth) {
        // The base class uses _localFieldCount to size its table of observable registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.nextButton = nextButton;
        this.facebookButton = facebookButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.layoutRoot = layoutRoot;
        this.logo = logo;
        this.group = group;
        this.image = image;
        this.root = root;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }

    public UserProfile getUser() {
        return mUser;
    }

    public SignupViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setUser(@Nullable UserProfile user);

    public abstract void setViewModel(@Nullable SignupViewModel viewModel);
}
