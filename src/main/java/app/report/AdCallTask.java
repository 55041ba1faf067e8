package app.report;

import me.app.automation.Settings;

/**
 * Holds the arguments so that onAdCall can run later as a Runnable.
 */
public final class AdCallTask implements Runnable {
    public final Settings ad;
    public final String action;
    public final String target;

    public AdCallTask(Settings settings, String str, String str2) {
        this.ad = settings;
        this.action = str;
        this.target = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Settings settings = Settings.instance;
        this.ad.onAdCall(this.action, this.target);
    }
}
