/*
 * Static write helpers over the shared DatabaseHelper's open handle; DatabaseHelper.instance must
 * be set before either is called.
 */
package app.report;

import android.content.ContentValues;

/**
 * Writes to the app's database.
 */
public class BaseDao {

    /**
     * Returns the number of rows changed, which NodeFinder uses to decide whether to insert.
     */
    public static int update(String table, ContentValues values, String where, String[] args) {
        return DatabaseHelper.getInstance().database.update(table, values, where, args);
    }

    /**
     * Returns the new row id, or -1 when SQLite rejects the row, for example on a duplicate unique
     * pkg.
     */
    public static long insert(ContentValues values, String table) {
        return DatabaseHelper.getInstance().database.insert(table, null, values);
    }
}
