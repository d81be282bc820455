// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the base presenter.
package com.instabug.library.core.ui;

import java.lang.ref.WeakReference;

/** Holds its view weakly, so a presenter never keeps a closed screen alive. */
public class BasePresenter<V> implements BaseContract.Presenter {
    protected WeakReference<V> view;

    public BasePresenter(V view) {
        this.view = new WeakReference<>(view);
    }
}
