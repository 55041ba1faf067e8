package app.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.report.ufe73u5d9;
import app.report.wc;
import me.app.automation.R;

/**
 * Makes the app's plain default notification: the content text and the notify icon, on the app's
 * channel, which it creates first (unconfigured, low importance) when the system has channels.
 */
public final class NotificationFactory {

    public static Notification buildDefault(Context context, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager != null) {
            manager.createNotificationChannel(ufe73u5d9.ʽ(context.getString(R.string.app_name)));
        }
        wc builder = new wc(context);
        builder.ʿ = wc.ʽ(content);
        builder.ᐧ.icon = R.drawable.ic_notify;
        return builder.ʻ();
    }
}
