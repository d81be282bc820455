/*
 * Base binding for a row layout that exposes a submit button, two image views and a message text
 * view, plus two bound variables: a user profile and a profile view model. The views are handed in
 * once by the subclass constructor and are final. ActionItemBindingImpl implements both setters so
 * that each one stores the value and requests a rebind.
 */
package com.symerex.raye7fen.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.presenter.ProfileViewModel;

public abstract class ActionItemBinding extends ViewDataBinding {
    public final Button submitButton;
    public final ImageView avatarImage;
    public final TextView messageText;
    public final ImageView secondaryImage;
    /**
     * Read by the subclass's click callback when a click happens. It is null until setUser is
     * called.
     */
    protected UserProfile user;
    protected ProfileViewModel viewModel;

    protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button button,
                                ImageView imageView,
                                TextView textView,
                                ImageView imageView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = button;
        this.avatarImage = imageView;
        this.messageText = textView;
        this.secondaryImage = imageView2;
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
