// Stand-in for the Instabug SDK (not served by any registry): the chat settings.
package com.instabug.chat.settings;

public class ChatSettings {
    private static boolean notificationSoundEnabled;

    public static boolean isNotificationSoundEnabled() {
        return notificationSoundEnabled;
    }

    public static void setNotificationSoundEnabled(boolean enabled) {
        notificationSoundEnabled = enabled;
    }
}
