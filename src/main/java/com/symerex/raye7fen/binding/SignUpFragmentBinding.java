/*
 * Base binding for the sign-up screen layout. It holds nine views: a sign-up button, a Facebook
 * SDK login button, a container layout, a logo image, title, description, error and footer texts,
 * and a login button. It also holds one bound variable of type SignupViewModel. The views are
 * fixed at construction, and a subclass must implement the abstract setter that stores the
 * variable.
 */
package com.symerex.raye7fen.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.symerex.raye7fen.ui.feature.signup.SignupViewModel;

public abstract class SignUpFragmentBinding extends ViewDataBinding {
    public final Button signUpButton;
    public final LoginButton facebookLoginButton;
    public final RelativeLayout containerLayout;
    public final ImageView logoImage;
    public final TextView titleText;
    public final Button loginButton;
    public final TextView descriptionText;
    public final TextView errorText;
    public final TextView footerText;
    /**
     * Holds the SignupViewModel passed to setFragment; null before the first call.
     */
    protected SignupViewModel fragment;

    protected SignUpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button signUpButton,
                                    LoginButton facebookLoginButton,
                                    RelativeLayout containerLayout,
                                    ImageView logoImage,
                                    TextView titleText,
                                    Button loginButton,
                                    TextView descriptionText,
                                    TextView errorText,
                                    TextView footerText) {
        // The parameter order fixes which field each view lands in, so a subclass must pass the
        // views in exactly this sequence.
        super(_bindingComponent, _root, _localFieldCount);
        this.signUpButton = signUpButton;
        this.facebookLoginButton = facebookLoginButton;
        this.containerLayout = containerLayout;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.loginButton = loginButton;
        this.descriptionText = descriptionText;
        this.errorText = errorText;
        this.footerText = footerText;
    }

    public SignupViewModel getFragment() {
        return fragment;
    }

    public abstract void setFragment(SignupViewModel fragment);

}
