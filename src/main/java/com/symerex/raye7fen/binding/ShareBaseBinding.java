/*
 * Abstract base that stores the four views its subclass passes in and keeps the bound user and
 * presenter in protected @Bindable fields. The getters return whatever those fields hold. The
 * subclass setters are what assign them, so both getters read null until a setter has run.
 */
package com.symerex.raye7fen.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.presenter.ProfileViewModel;

/**
 * Holds the submit button and the three commute-type options of the ride type screen. The subclass
 * binds them to mUser and mPresenter.
 */
public abstract class ShareBaseBinding extends ViewDataBinding {

    /**
     * These view fields are public and final, so callers use them directly without looking views
     * up by id.
     */
    @NonNull
    public final Button submitButton;

    @NonNull
    public final AppCompatRadioButton optionOne;

    @NonNull
    public final AppCompatRadioButton optionTwo;

    @NonNull
    public final AppCompatRadioButton optionThree;

    @Bindable
    protected UserProfile mUser;

    @Bindable
    protected ProfileViewModel mPresenter;

    protected ShareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Button submitButton, AppCompatRadioButton optionOne,
                               AppCompatRadioButton optionTwo, AppCompatRadioButton optionThree) {
        // The local field count is the number of observable slots the subclass registers; it goes
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
    }

    @Nullable
    public UserProfile getUser() {
        return mUser;
    }

    @Nullable
    public ProfileViewModel getPresenter() {
        return mPresenter;
    }

    public abstract void setUser(@Nullable UserProfile user);

    public abstract void setPresenter(@Nullable ProfileViewModel presenter);
}
