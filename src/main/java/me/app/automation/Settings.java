package me.app.automation;

import android.content.SharedPreferences;

import app.report.AppController;
import app.report.Prefs;

/**
 * The app's settings and what the tasks report to it: onAdClosed counts the closed ads per
 * package under "ad_closed_" + package, onAdCall keeps the last target of each action under
 * "ad_call_" + action. saveLastAction comes from the "save_last_action" preference.
 */
public final class Settings implements AppController {
    public static Settings instance;
    public static SharedPreferences appDirsp;
    public boolean saveLastAction = Prefs.getBoolean("save_last_action", false);

    public void onAdClosed(String packageName) {
        String key = "ad_closed_" + packageName;
        Prefs.save(Prefs.get().getInt(key, 0) + 1, key);
    }

    public void onAdCall(String action, String target) {
        Prefs.save(target, "ad_call_" + action);
    }
}
