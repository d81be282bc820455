package com.symerex.raye7fen.common;

import androidx.lifecycle.Observer;

class SingleLiveEventObserver<T> implements Observer<T> {
    /**
     * All wrappers of one event share this flag, so only one of them forwards each value.
     */
    final SingleLiveEvent outer;
    final Observer<T> delegate;

    SingleLiveEventObserver(SingleLiveEvent outer, Observer<T> delegate) {
        this.outer = outer;
        this.delegate = delegate;
    }

    // Forwards the change only while a value is pending, then clears the flag.
    @Override
    public void onChanged(T t) {
        if (outer.pending.compareAndSet(true, false)) {
            delegate.onChanged(t);
        }
    }
}
