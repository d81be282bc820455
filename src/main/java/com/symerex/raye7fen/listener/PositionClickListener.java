package com.symerex.raye7fen.listener;

import android.view.View;

/**
 * Click listener used by the bindings: it hands the id it was built with, and the clicked view, to
 * one OnPositionClickListener, so a binding can route all its clicks through one method.
 */
public final class PositionClickListener implements View.OnClickListener {
    final OnPositionClickListener listener;
    final int id;

    public PositionClickListener(OnPositionClickListener listener, int id) {
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        listener.onPositionClick(id, v);
    }

    public interface OnPositionClickListener {
        void onPositionClick(int id, View v);
    }
}
