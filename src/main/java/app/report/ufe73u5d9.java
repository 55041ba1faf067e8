package app.report;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Makes the app's notification channel (id zc.ʽ(), low importance) and silences it.
 */
public final class ufe73u5d9 {

    public static NotificationChannel ʽ(String name) {
        return new NotificationChannel(zc.ʽ(), name, NotificationManager.IMPORTANCE_LOW);
    }

    /** No sound. */
    public static void ᐧ(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    /** No vibration. */
    public static void ﹶ(NotificationChannel channel) {
        channel.enableVibration(false);
    }
}
