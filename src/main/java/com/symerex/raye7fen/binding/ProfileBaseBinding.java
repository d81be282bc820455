package com.symerex.raye7fen.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symerex.raye7fen.presenter.ProfileViewModel;

/**
 * Base binding of the commute profile screen, which hosts the profile steps. It holds the
 * presenter; the screen's views are reached by id.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {

    @Bindable
    protected ProfileViewModel mPresenter;

    protected ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPresenter(@Nullable ProfileViewModel presenter);
}
