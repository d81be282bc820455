/*
 * On every global layout pass, this works out whether the soft keyboard is open, stores the result
 * on the presenter, and shows a notification that was deferred while the keyboard was up.
 */
package com.instabug.chat.notification;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ChatNotificationPresenter presenter;
    final Activity activity;

    KeyboardVisibilityListener(ChatNotificationPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        final int rootHeight = activity.getWindow().getDecorView().getRootView().getHeight();
        final int heightDiff = rootHeight - r.bottom;
        // The keyboard counts as open when more than 15% of the root height is covered. For
        // example, a 2000 px root with a visible bottom of 1400 gives 600, which is more than 300,
        // so it counts as open.
        if (heightDiff > rootHeight * 0.15d) {
            presenter.keyboardVisible = true;
        } else {
            presenter.keyboardVisible = false;
            // Only a deferred request that has not been shown yet is retried.
            if (presenter.hidePending && !presenter.visible) {
                presenter.showOnActivity(activity);
            }
        }
    }
}
