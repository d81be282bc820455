/*
 * Holds a card layout's button, two images and a label for data binding. It also holds bindable
 * ProfileViewModel and UserProfile slots that a subclass must fill through setPresenter and
 * setUser.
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

public abstract class ProfileCardBinding extends ViewDataBinding {

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView label;

  @Bindable
  protected ProfileViewModel mPresenter;

  /**
   * Exposed through getUser; no getter is declared for the presenter slot.
   */
  @Bindable
  protected UserProfile mUser;

  protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView image, ImageView badge, TextView label) {
    // _localFieldCount is the number of observable slots a subclass may register through
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.badge = badge;
    this.label = label;
  }

  public UserProfile getUser() {
    return mUser;
  }

  public abstract void setPresenter(@Nullable ProfileViewModel presenter);

  public abstract void setUser(@Nullable UserProfile user);
}
