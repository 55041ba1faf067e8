package app.report;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import me.app.automation.AA;

/**
 * The app's default shared preferences. save stores a String, Boolean, Integer or Long under its
 * key; any other value is stored as its string.
 */
public final class Prefs {

    public static SharedPreferences get() {
        return PreferenceManager.getDefaultSharedPreferences(AA.appContext);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return get().getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return get().getString(key, defValue);
    }

    public static void save(Object value, String key) {
        SharedPreferences.Editor editor = get().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static void remove(String key) {
        get().edit().remove(key).apply();
    }
}
