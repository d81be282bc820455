/*
 * A MutableLiveData that delivers each set value through at most one observer call: observe wraps
 * every observer in SingleLiveEventObserver, which forwards a change only if it can clear the
 * pending flag that setValue raises.
 */
package com.symerex.raye7fen.common;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * Set on every setValue(T) call and cleared by the first wrapper that forwards the value.
     */
    final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void setValue(T t) {
        // The flag is raised before super.setValue dispatches, so a wrapper's compareAndSet sees
        // it during that dispatch.
        pending.set(true);
        super.setValue(t);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        // Because of the wrapper, an observer added after a value was delivered gets nothing until
        // the next setValue.
        super.observe(owner, new SingleLiveEventObserver<>(this, observer));
    }
}
