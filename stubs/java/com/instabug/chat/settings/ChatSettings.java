// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the chat settings.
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
