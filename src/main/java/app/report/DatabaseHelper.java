/*
 * Opens or creates app.db at version 1 and keeps one writable handle for the app's lifetime. DAO
 * code reaches it through the static instance, which stays null until something assigns it. The
 * query and delete helpers pass straight through to that handle.
 */
package app.report;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database, made once by the application: apps (the packages the service acts on),
 * ex_rules (exception rules), rules and tasks (stored rules per package and rule type).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Public and settable; getInstance only returns it, so any call made before it is assigned
     * fails with a NullPointerException.
     */
    public static DatabaseHelper instance;
    public final SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, "app.db", null, 1);
        // Opening the database here runs onCreate on the first launch, on the thread that calls
        // the constructor, and may touch the disk.
        database = getWritableDatabase();
    }

    public static DatabaseHelper getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // pkg is unique, so each package has at most one apps row; e defaults to 1, meaning
        // enabled, and t defaults to 0.
        db.execSQL("create table apps (_id integer primary key autoincrement, pkg text unique, e integer default 1, t integer default 0)");
        db.execSQL("create table ex_rules (_id integer primary key autoincrement, pkg text, act text, rt integer, remark text, author text, day integer, tt integer, rnd integer, name text, ut text, ver text, steps text, s integer default 0, z1 integer default 1)");
        db.execSQL("create table rules (_id integer primary key autoincrement, pkg text, content text)");
        db.execSQL("create table tasks (_id integer primary key autoincrement, pkg text, rt integer, name text, home text, content text, periodic text, rs integer, rps integer, rules text, s integer default 0, l integer default 0, z1 integer default 1, z2 integer default 0, ct integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor query(String table, String[] columns, String selection, String[] args, String groupBy, String having, String orderBy) {
        return database.query(table, columns, selection, args, groupBy, having, orderBy);
    }

    /**
     * No grouping or ordering is applied, so rows come back in whatever order SQLite returns; the
     * caller must close the cursor.
     */
    public Cursor queryWhere(String table, String[] columns, String selection, String[] args) {
        return query(table, columns, selection, args, null, null, null);
    }

    /**
     * Returns the number of rows removed; a null where clause deletes every row of the table.
     */
    public int delete(String table, String where, String[] args) {
        return database.delete(table, where, args);
    }
}
