// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the presenter/view contracts.
package com.instabug.library.core.ui;

public interface BaseContract {
    interface Presenter {
    }

    interface View<T> {
        T getViewContext();
    }
}
