/*
 * Passes lifecycle events from CurrentActivityLifeCycleEventBus on to the presenter: resume
 * re-shows the stored message, pause hides the card, and other events are ignored.
 */
package com.instabug.chat.notification;

import com.instabug.library.tracking.ActivityLifeCycleEvent;

class LifecycleEventListener implements io.reactivex.functions.Consumer {
    final ChatNotificationPresenter presenter;

    LifecycleEventListener(ChatNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    public void onLifecycleEvent(ActivityLifeCycleEvent event) {
        switch (event) {
            case RESUMED:
                presenter.showOnResume();
                break;
            case PAUSED:
                presenter.hideOnPause();
                break;
            default:
                break;
        }
    }

    @Override
    public void accept(Object o) throws Exception {
        // The Consumer is raw, so each event arrives as an Object and must be cast; any other type
        // would throw ClassCastException.
        onLifecycleEvent((ActivityLifeCycleEvent) o);
    }
}
