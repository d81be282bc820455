/*
 * Declares the text view and presenter variable of a one-item popup layout; a concrete subclass
 * supplies setPresenter and the click wiring.
 */
package com.symerex.raye7fen.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symerex.raye7fen.ui.feature.communication.presenter.RouteViewModel;

/**
 * Holds the item of the route screen's menu popup. The subclass binds it to mPresenter.
 */
public abstract class CommunicationBaseBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view the subclass looked up, and public so callers
     * can reach it directly.
     */
    @NonNull
    public final TextView reportIssueText;

    @Bindable
    protected RouteViewModel mPresenter;

    protected CommunicationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView reportIssueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportIssueText = reportIssueText;
    }

    public abstract void setPresenter(@Nullable RouteViewModel presenter);
}
