/*
 * Holds the views of a floating-button layout for data binding: a button, two frames, two rows and
 * four labels, each assigned once in the constructor. It also holds one bindable RouteViewModel
 * that a concrete subclass stores through setListener.
 */
package com.symerex.raye7fen.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.symerex.raye7fen.ui.feature.communication.presenter.RouteViewModel;

public abstract class FabBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  /**
   * Starts null. FabImageBinding assigns it only in setListener and reads it again on each click.
   */
  @Bindable
  protected RouteViewModel mListener;

  protected FabBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab,
      FrameLayout frameContainer, LinearLayout rowFirst, LinearLayout rowSecond,
      FrameLayout frameSecond, TextView labelFirst, TextView labelSecond, TextView labelThird,
      TextView labelFourth) {
    // _localFieldCount tells the base class how many observable slots updateRegistration may use;
    // FabImageBinding passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.frameContainer = frameContainer;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.frameSecond = frameSecond;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
  }

  public abstract void setListener(@Nullable RouteViewModel listener);
}
