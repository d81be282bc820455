/*
 * Fills the notification with the current message on the UI thread: theme colors, localized reply
 * and dismiss labels, a placeholder avatar, and the sender's name and body. loadAvatar posts this
 * before it starts the avatar fetch, so the placeholder is in place if the fetch fails.
 * AvatarImageSetter clears the placeholder later, when a bitmap arrives.
 */
package com.instabug.chat.notification;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.instabug.chat.R;
import com.instabug.chat.model.ChatMessage;
import com.instabug.library.Instabug;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.LocaleUtils;

class NotificationContentUpdater implements Runnable {
    final ChatNotificationPresenter presenter;
    final Activity activity;
    final CircularImageView avatarView;
    final ChatMessage message;

    NotificationContentUpdater(ChatNotificationPresenter presenter, Activity activity, CircularImageView avatarView, ChatMessage message) {
        this.presenter = presenter;
        this.activity = activity;
        this.avatarView = avatarView;
        this.message = message;
    }

    @Override
    public void run() {
        presenter.applyTheme(Instabug.getTheme());
        Button replyButton = (Button) presenter.notificationView.findViewById(R.id.replyButton);
        Button dismissButton = (Button) presenter.notificationView.findViewById(R.id.dismissButton);
        // The labels use the locale set through Instabug for this activity, not the resources'
        // default locale.
        replyButton.setText(LocaleUtils.getLocaleStringResource(Instabug.getLocale(activity), R.string.instabug_str_reply, activity));
        dismissButton.setText(LocaleUtils.getLocaleStringResource(Instabug.getLocale(activity), R.string.instabug_str_dismiss, activity));

        // The placeholder is set as the background, so a later setImageBitmap draws over it and
        // AvatarImageSetter can remove it with setBackgroundResource(0).
        avatarView.setBackgroundResource(R.drawable.instabug_ic_avatar);
        TextView senderName = (TextView) presenter.notificationView.findViewById(R.id.senderNameTextView);
        TextView senderMessage = (TextView) presenter.notificationView.findViewById(R.id.senderMessageTextView);
        senderName.setText(message.getSenderName());
        senderMessage.setText(message.getBody());
    }
}
