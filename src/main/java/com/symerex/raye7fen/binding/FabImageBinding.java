/*
 * Wires a click on one ImageView to RouteViewModel.showPopup. The constructor gathers the views
 * and builds a PositionClickListener with index 1 that calls back into onPositionClick. It then
 * calls invalidateAll so the first executeBindings pass attaches that listener. Shared state is a
 * dirty-flag word guarded by synchronized(this): setters and invalidateAll set bits, and
 * executeBindings takes and clears them. The listener is read when the click happens, so a later
 * setListener applies to the next click without a rebind.
 */
package com.symerex.raye7fen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.listener.PositionClickListener;
import com.symerex.raye7fen.ui.feature.communication.presenter.RouteViewModel;

public class FabImageBinding extends FabBinding implements PositionClickListener.OnPositionClickListener {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fab, 9);
    sViewsWithIds.put(R.id.frame_car, 3);
    sViewsWithIds.put(R.id.frame_tower, 4);
    sViewsWithIds.put(R.id.label_4, 5);
    sViewsWithIds.put(R.id.frame_car2, 6);
    sViewsWithIds.put(R.id.frame_tower2, 7);
    sViewsWithIds.put(R.id.label_3, 8);
    sViewsWithIds.put(R.id.label_2, 2);
  }

  // views
  @NonNull
  private final ImageView mboundView1;


  /**
   * Built once in the constructor and attached in executeBindings; 1 is the index onPositionClick
   * receives.
   */
  private final View.OnClickListener mCallback;
  // 0x1 listener, 0x2 click listener (invalidateAll)
  private long mDirtyFlags = -1L;

  public FabImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 10-slot array, and the private constructor casts each of slots 0 to 9 to
    // its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FabImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        );
    this.frameContainer.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    // Tags the root with this binding so the binding can be found again from the view.
    setRootTag(root);
    // listeners
    mCallback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so the old bits are dropped and only 0x2, the bit that
        // attaches mCallback, remains.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setListener(@Nullable RouteViewModel Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Sets bit 0x1. onPositionClick reads mListener directly, so the new value applies to the
      // next click.
      mDirtyFlags |= 0x1L;
    }
    // 1 is the listener's variable id, the same id setVariable accepts.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 1 is handled; any other id returns false and leaves the binding unchanged.
    if (1 == variableId) {
      setListener((RouteViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so bits set while the views update are kept
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.symerex.raye7fen.ui.feature.communication.presenter.RouteViewModel listener = mListener;
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.setOnClickListener(mCallback);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onPositionClick(int index, android.view.View view) {
    // only one callback is registered, so the index is not checked
    // localize variables for thread safety
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // listener
    com.symerex.raye7fen.ui.feature.communication.presenter.RouteViewModel listener = mListener;


    // With a null listener the click does nothing; otherwise the clicked view goes to showPopup.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {




      listener.showPopup(view);
    }
  }
}
