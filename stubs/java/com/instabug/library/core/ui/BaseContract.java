// Stand-in for the Instabug SDK (not served by any registry): the presenter/view contracts.
package com.instabug.library.core.ui;

public interface BaseContract {
    interface Presenter {
    }

    interface View<T> {
        T getViewContext();
    }
}
