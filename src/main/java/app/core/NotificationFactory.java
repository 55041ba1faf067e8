/*
 * Builds the app's notifications on one shared channel. buildDefault registers that channel before
 * it builds, so on API 26 and later the result can be posted at once. Both helpers are public so
 * other code can make the same channel and builder and then set more options.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import me.app.automation.R;

/**
 * Makes the app's plain default notification: the content text and the notify icon, on the app's
 * channel, which it creates first (unconfigured, low importance) when the system has channels.
 */
public final class NotificationFactory {

    /** The id of the app's only notification channel. */
    public static final String CHANNEL_ID = "app_service";

    public static Notification buildDefault(Context context, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26, and a missing manager skips the step; this runs on
        // every call, and repeating it with the same id does not add a second channel.
        if (Build.VERSION.SDK_INT >= 26 && manager != null) {
            manager.createNotificationChannel(newChannel(context));
        }
        Notification.Builder builder = newBuilder(context);
        builder.setContentText(content);
        builder.setSmallIcon(R.drawable.ic_notify);
        return builder.build();
    }

    /** The app's channel, named after the app, at low importance; callers may configure it further. */
    public static NotificationChannel newChannel(Context context) {
        // Creating the object does not register it; only createNotificationChannel does that.
        return new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
    }

    /** A builder that posts on the app's channel where the system has channels. */
    @SuppressWarnings("deprecation")
    public static Notification.Builder newBuilder(Context context) {
        // Below API 26 the channel constructor does not exist, so the deprecated one-argument
        // builder is used there.
        return Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
    }
}
