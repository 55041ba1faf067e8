package app.report;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Builds a notification on the app's channel (zc.ʽ()): ʿ the text, ˈ the content intent, ˉ the
 * priority, ˏ the category, י the visibility; the caller sets ᐧ's icon and ʾ adds flags to ᐧ.
 */
public class wc {
    /** The longest text kept. */
    public static final int MAX_LENGTH = 5 * 1024;
    private final Context context;
    public CharSequence ʿ;
    public PendingIntent ˈ;
    public int ˉ;
    public String ˏ;
    public int י;
    public final Notification ᐧ = new Notification();

    public wc(Context context) {
        this.context = context;
    }

    /** cs cut to MAX_LENGTH characters. */
    public static CharSequence ʽ(CharSequence cs) {
        return cs != null && cs.length() > MAX_LENGTH ? cs.subSequence(0, MAX_LENGTH) : cs;
    }

    public void ʾ(int flag) {
        ᐧ.flags |= flag;
    }

    @SuppressWarnings("deprecation")
    public Notification ʻ() {
        Notification.Builder b = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, zc.ʽ()) : new Notification.Builder(context);
        b.setSmallIcon(ᐧ.icon).setContentText(ʿ).setContentIntent(ˈ).setPriority(ˉ).setCategory(ˏ).setVisibility(י);
        Notification n = b.build();
        n.flags |= ᐧ.flags;
        return n;
    }
}
