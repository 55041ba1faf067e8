/*
 * Maps PackageEntry objects to and from rows of the apps table, looked up by package name, and
 * saves by trying an update before an insert.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;

import app.report.BaseDao;
import app.report.DatabaseHelper;

/**
 * Reads and writes the apps table (pkg, e enabled, t type), one row per package.
 */
public final class NodeFinder {

    /** The apps entry of pkg, or null when the package has none. */
    public static PackageEntry findByPackage(String pkg) {
        // Try-with-resources closes the cursor on every path, including the early null return;
        // columns come back in the order asked, so index 0 is e and index 1 is t.
        try (Cursor c = DatabaseHelper.getInstance().queryWhere("apps", new String[]{"e", "t"}, "pkg = ?", new String[]{pkg})) {
            if (!c.moveToFirst()) return null;
            PackageEntry entry = new PackageEntry(pkg);
            // Any nonzero e reads as enabled, so 1 and 2 both give true.
            entry.enabled = c.getInt(0) != 0;
            entry.type = c.getInt(1);
            return entry;
        }
    }

    /** Updates the package's row, or inserts one when it has none. */
    public static void save(PackageEntry entry) {
        ContentValues values = new ContentValues();
        values.put("pkg", entry.pkg);
        values.put("e", entry.enabled ? 1 : 0);
        values.put("t", entry.type);
        // An update that touches no row means the package is new, so the row is inserted; because
        // pkg is unique, at most one row can match the update.
        if (BaseDao.update("apps", values, "pkg = ?", new String[]{entry.pkg}) == 0) BaseDao.insert(values, "apps");
    }
}
