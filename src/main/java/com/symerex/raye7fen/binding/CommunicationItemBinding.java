/*
 * Binds a popup item whose only behavior is a click. The constructor finds the root and the text
 * view, wraps this binding in a PositionClickListener and requests a full rebind; executeBindings
 * then attaches that listener, and each tap reaches onPositionClick, which reads mPresenter at
 * that moment. setPresenter sets bit 0x1, which executeBindings never checks, so it changes no
 * view. Setters and executeBindings share mDirtyFlags and touch it only under the binding's lock.
 */
package com.symerex.raye7fen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symerex.raye7fen.listener.PositionClickListener;
import com.symerex.raye7fen.ui.feature.communication.presenter.RouteViewModel;

/**
 * Reports an issue through the presenter when the popup item is tapped.
 */
public class CommunicationItemBinding extends CommunicationBaseBinding implements PositionClickListener.OnPositionClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    // 0x1 presenter, 0x2 click listener (invalidateAll)
    private long mDirtyFlags = -1L;

    public CommunicationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 slots, with slot 0 the root and slot 1 the text view; with no
        // includes and no id map, both are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CommunicationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.reportIssueText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so the starting -1 (all bits) becomes 0x2; then
            // setPresenter makes it 0x3, and executeBindings sees 0x3 & 0x2 != 0 and attaches the
            // listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((RouteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable RouteViewModel Presenter) {
        // The presenter is read on each click, so a new one takes effect on the next tap.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under one lock, so a bit a setter sets after this point is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        // Attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.reportIssueText.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int index, View view) {
        // only one callback is registered, so the index is not checked
        RouteViewModel presenter = mPresenter;
        // A null presenter makes the tap do nothing.
        if (presenter != null) {
            presenter.reportIssue();
        }
    }
}
