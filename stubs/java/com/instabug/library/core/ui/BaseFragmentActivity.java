// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the base activity of its screens.
package com.instabug.library.core.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/** Sets getLayout() as the content view, then calls initViews. */
public abstract class BaseFragmentActivity<P extends BaseContract.Presenter> extends FragmentActivity {
    protected P presenter;

    protected abstract int getLayout();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        initViews();
    }

    public FragmentActivity getViewContext() {
        return this;
    }
}
