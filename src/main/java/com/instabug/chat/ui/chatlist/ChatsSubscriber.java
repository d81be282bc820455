package com.instabug.chat.ui.chatlist;

class ChatsSubscriber extends io.reactivex.observers.DisposableObserver {
    final ChatsPresenterImpl presenter;

    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable th) {}

    ChatsSubscriber(ChatsPresenterImpl presenterImpl) {
        this.presenter = presenterImpl;
    }

    // Each emitted value is forwarded as a tick to the presenter.
    @Override
    public void onNext(Object o) {
        // The cast throws ClassCastException if a non-Long value is emitted.
        onLoaded((Long) o);
    }

    public void onLoaded(Long v) {
        // The value itself is ignored; every emission triggers one tick.
        this.presenter.onTick();
    }
}
