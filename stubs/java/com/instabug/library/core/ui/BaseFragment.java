// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the base fragment of its screens.
package com.instabug.library.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Inflates getLayout(), then hands the root view to initViews. */
public abstract class BaseFragment<P extends BaseContract.Presenter> extends Fragment {
    protected P presenter;
    private View rootView;

    protected abstract int getLayout();

    protected abstract void initViews(View rootView, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayout(), container, false);
        initViews(rootView, savedInstanceState);
        return rootView;
    }

    public View findViewById(int id) {
        return rootView != null ? rootView.findViewById(id) : null;
    }

    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public androidx.fragment.app.Fragment getViewContext() {
        return this;
    }
}
