/*
 * Boxes the int explicitly so that ContentValues stores it through its Integer overload.
 */
package app.report;

import android.content.ContentValues;

/**
 * Helpers for building rows.
 */
public final class ContentValuesUtil {

    public static void putInt(ContentValues values, String key, int value) {
        values.put(key, Integer.valueOf(value));
    }
}
