/*
 * Shows an in-app chat notification as a card added to the host activity's decor view, slides it
 * up from the bottom of the screen, and moves it out of sight on reply, dismiss or activity pause.
 * show() stores the message and listener, then attaches a new view or reuses one. The content is
 * filled next and the avatar is fetched, and that fetch ends in showOnActivity, which animates the
 * card in unless the keyboard is open. The helper classes in this package read and write
 * notificationView, visible, keyboardVisible, hidePending and listener directly. Lifecycle events
 * re-show the stored message on resume and hide the card on pause.
 */
package com.instabug.chat.notification;

import android.animation.Animator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.instabug.chat.R;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.CurrentActivityLifeCycleEventBus;
import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.ScreenUtility;
import com.instabug.chat.model.ChatMessage;
import com.instabug.chat.settings.ChatSettings;

public class ChatNotificationPresenter {
    /**
     * This holds the inflated or reused notification layout; it is null until show() first runs,
     * which is why hide() checks for null.
     */
    View notificationView;
    private ChatMessage chatMessage;
    /**
     * SlideInRunnable sets this once the card has been animated in, and hide() clears it. The
     * avatar callbacks and the keyboard listener check it so they do not slide the card in twice.
     */
    boolean visible = false;
    /**
     * KeyboardVisibilityListener sets this when the visible area shrinks by more than 15% of the
     * root height.
     */
    boolean keyboardVisible;
    /**
     * This is set when showOnActivity is called while the keyboard is open, so the keyboard
     * listener can show the card once the keyboard closes; hide() clears it.
     */
    boolean hidePending;

    /**
     * It is set by show(), and showOnResume does nothing while it is null.
     */
    NotificationActionListener listener;

    /**
     * ReplyClickListener and DismissClickListener fire these callbacks after the presenter has
     * cleared its message and hidden the view.
     */
    public interface NotificationActionListener {
        void onReply();

        void onDismiss();
    }

    public ChatNotificationPresenter() {
        // Subscribe to lifecycle so it shows the chat notification once app is resumed
        subscribeToLifecycle();
    }

    private void subscribeToLifecycle() {
        CurrentActivityLifeCycleEventBus.getInstance().subscribe(new LifecycleEventListener(this));
    }

    /**
     * This re-shows the last message on the current target activity after a resume.
     * clearChatMessage nulls the message after a reply or dismiss, so a notification that was
     * already handled is not shown again.
     */
    final void showOnResume() {
        if (chatMessage != null && listener != null) {
            show(InstabugCore.getTargetActivity(), chatMessage, listener);
        }
    }

    /**
     * The card is hidden without animation on pause, but the message is kept so that showOnResume
     * can bring it back.
     */
    final void hideOnPause() {
        hide(false);
    }

    /**
     * Applies SDK theme style on notification view
     *
     * @param theme color theme
     */
    void applyTheme(InstabugColorTheme theme) {
        // notificationView must already exist and this must run on the UI thread;
        // NotificationContentUpdater calls it. The reply button's background is multiplied by the
        // primary color, which tints it.
        View upperPartView = notificationView.findViewById(R.id.instabug_notification_layout);
        Button replyButton = (Button) notificationView.findViewById(R.id.replyButton);
        Button dismissButton = (Button) notificationView.findViewById(R.id.dismissButton);
        TextView senderTitle = (TextView) notificationView.findViewById(R.id.senderNameTextView);
        TextView senderDescription = (TextView) notificationView.findViewById(R.id.senderMessageTextView);

        replyButton.getBackground().setColorFilter(Instabug.getPrimaryColor(), PorterDuff.Mode.MULTIPLY);
        dismissButton.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        replyButton.setTextColor(Color.WHITE);

        // Every theme other than the light one gets the dark colors.
        if (theme == InstabugColorTheme.InstabugColorThemeLight) {
            upperPartView.setBackgroundColor(Color.WHITE);
            senderTitle.setTextColor(0xFF4A4A4A);
            senderDescription.setTextColor(0xFF8A8A8F);
            dismissButton.setTextColor(0xFF9B9B9B);
        } else {
            upperPartView.setBackgroundColor(0xFF424242);
            senderTitle.setTextColor(Color.WHITE);
            senderDescription.setTextColor(0xFFD7D7D7);
            dismissButton.setTextColor(0xFF9B9B9B);
        }
    }

    /**
     * Show Chat notification View on given Activity
     *
     * @param activity Hosting activity
     * @param message  Chat message
     * @param listener Notification click listener
     */
    public void show(Activity activity, ChatMessage message, NotificationActionListener listener) {
        // The message and listener are stored before attaching, so a later resume can replay this
        // call.
        this.chatMessage = message;
        this.listener = listener;
        // The ShowNotificationTask runs after a new view is attached, or at once through onHide()
        // if the activity already contains the view.
        attachNotificationView(activity, new ShowNotificationTask(this, activity, message));
        // attachNotificationView sets notificationView synchronously in both of its branches, so
        // these lookups find the buttons even though adding the view to the window is posted to
        // the UI thread.
        bindButtons();
    }

    /**
     * Bind Reply and dismiss buttons
     */
    private void bindButtons() {
        Button replyButton = (Button) notificationView.findViewById(R.id.replyButton);
        Button dismissButton = (Button) notificationView.findViewById(R.id.dismissButton);
        replyButton.setOnClickListener(new ReplyClickListener(this));
        dismissButton.setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Attach Chat Notification view on Host Activity context
     *
     * @param activity Host Activity
     */
    private void attachNotificationView(Activity activity, final NotificationTask showTask) {
        // A notification view already present in this activity is reused. Its content is refreshed
        // via showTask.onHide(), and nothing is inflated, re-added or newly registered as a
        // keyboard listener.
        View existing = activity.findViewById(R.id.instabug_in_app_notification);
        if (existing != null) {
            notificationView = existing;
            showTask.onHide();
            return;
        }

        // Any view tracked so far is hidden before notificationView is replaced by the new
        // inflation.
        hide(false);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        notificationView = inflater.inflate(R.layout.instabug_lyt_notification, null);
        // The card starts invisible; SlideInRunnable makes it visible only when it slides in.
        notificationView.setVisibility(View.INVISIBLE);
        // A click listener makes the card clickable, so taps on it are handled by the card and not
        // passed to the views underneath.
        notificationView.setOnClickListener(new NoOpClickListener(this));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Match-parent width with bottom gravity lays the card along the bottom edge of the decor
        // view.
        layoutParams.gravity = Gravity.BOTTOM;
        Resources resources = activity.getResources();
        // On Lollipop and newer, a margin is added only in landscape with a navigation bar, so the
        // card does not sit under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ScreenUtility.isLandscape(activity) && ScreenUtility.hasNavBar(resources)) {
                // check orientation and apply margin only for landscape orientation
                int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                // ROTATION_90 puts the margin on the right. For ROTATION_270 the side depends on
                // the API level: left on N and newer, right before that.
                if (rotation == Surface.ROTATION_90) {
                    // device is landscape left
                    layoutParams.rightMargin = ScreenUtility.getNavigationBarWidth(resources);
                } else if (rotation == Surface.ROTATION_270) {
                    // device is landscape right (inverted landscape)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        layoutParams.leftMargin = ScreenUtility.getNavigationBarWidth(resources);
                    } else {
                        layoutParams.rightMargin = ScreenUtility.getNavigationBarWidth(resources);
                    }
                }
            }
        }

        notificationView.setLayoutParams(layoutParams);

        // Adding the view to the decor view is posted to the UI thread, and showTask is scheduled
        // from there.
        activity.runOnUiThread(new NotificationAttacher(this, activity, layoutParams, showTask));

        // Each fresh inflation adds another global layout listener, which keeps keyboardVisible
        // current and shows notifications that were deferred.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, activity));
    }

    void showMessage(Activity activity, ChatMessage message) {
        loadAvatar(activity, message);
    }

    /**
     * Text and the placeholder avatar are set on the UI thread first, and then the avatar is
     * requested. The download listener's callback is what calls showOnActivity, so the card slides
     * in only after the fetch finishes or fails.
     */
    private void loadAvatar(final Activity activity, final ChatMessage message) {
        final CircularImageView avatarView = (CircularImageView) notificationView.findViewById(R.id.senderAvatarImageView);

        activity.runOnUiThread(new NotificationContentUpdater(this, activity, avatarView, message));
        final AssetEntity assetEntity = AssetsCacheManager.createEmptyEntity(activity, message.getSenderAvatarUrl(), AssetEntity.AssetType.IMAGE);
        AssetsCacheManager.getAssetEntity(activity, assetEntity, new AvatarDownloadListener(this, activity, avatarView));
    }

    /**
     * When posted as a Runnable, run() calls onShow(); onHide() is called directly when an
     * existing view is reused.
     */
    public abstract class NotificationTask implements Runnable {
        @Override
        public void run() {
            onShow();
        }

        abstract void onShow();

        abstract void onHide();
    }

    /**
     * Cleanup chat message after dismiss/reply
     */
    final void clearChatMessage() {
        // After this, showOnResume does nothing until show() is called again.
        chatMessage = null;
    }

    /**
     * Hides the chat notification view with animation
     */
    final void dismissAnimated() {
        hide(true);
    }

    /**
     * Hide Chat notification view from Host Activity
     */
    void hide(boolean animated) {
        // Nothing happens unless the card was shown. Moving it to the screen height puts it below
        // the visible area. With animation, HideOnAnimationEndListener sets it INVISIBLE when the
        // animation ends, but visible and hidePending are cleared at once in both cases.
        if (visible && notificationView != null) {
            int screenHeight = ScreenUtility.getScreenHeight((Activity) notificationView.getContext());

            if (animated) {
                notificationView.animate().y(screenHeight).setListener(new HideOnAnimationEndListener(this)).start();
            } else {
                notificationView.setY(screenHeight);
                notificationView.setVisibility(View.INVISIBLE);
            }

            visible = false;
            hidePending = false;
        }
    }

    /**
     * Shows the chat notification view on the host Activity
     *
     * @param activity Host Activity
     */
    void showOnActivity(Activity activity) {
        // While the keyboard is open, showing is deferred: hidePending records the request, and
        // KeyboardVisibilityListener calls this again once the keyboard closes.
        if (keyboardVisible) {
            hidePending = true;
            return;
        }

        activity.runOnUiThread(new SlideInRunnable(this, activity));
        // The sound plays only when the slide-in is actually scheduled, not when the show is
        // deferred.
        if (ChatSettings.isNotificationSoundEnabled()) {
            SoundPlayer.getInstance().play(activity);
        }
    }

    /**
     * Listeners such as HideOnAnimationEndListener extend this so they only need to override
     * onAnimationEnd. Because it is an inner class, each subclass needs an enclosing presenter.
     */
    abstract class EmptyAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

}
