package app.report;

import android.app.Notification;
import android.app.NotificationChannel;

/**
 * The app's notification channel: its id, and the settings that keep it quiet and hidden (with
 * ufe73u5d9's).
 */
public final class zc {

    /** The id of the app's only channel; ufe73u5d9.ʽ makes the channel and wc posts on it. */
    public static String ʽ() {
        return "app_service";
    }

    /** No light. */
    public static void ʾ(NotificationChannel channel) {
        channel.enableLights(false);
    }

    /** No launcher badge. */
    public static void ˈ(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    /** Hidden on the lock screen. */
    public static void ˊ(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
    }

    /** Never breaks through Do Not Disturb. */
    public static void ˋ(NotificationChannel channel) {
        channel.setBypassDnd(false);
    }
}
