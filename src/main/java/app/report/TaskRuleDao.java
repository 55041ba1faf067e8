/*
 * Reads and writes two tables through the shared DatabaseHelper instance: tasks rows, looked up by
 * package and rule type and mapped to AppRule, and ex_rules rows, looked up by package and action
 * and mapped to RuleItem. Most setters first find the row with findTask or findExRule and update
 * it by _id, doing nothing when no row exists, while saveTask inserts or updates. Each query
 * closes its cursor in a finally block, even on an early return. The s column, stored as 1 or 0,
 * drives both task-list ordering and the s = 1 package filter.
 */
package app.report;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Database access for the "tasks" and "ex_rules" tables.
 */
public final class TaskRuleDao extends BaseDao {

    // ==================== Task/Rule Operations ====================

    public static ArrayList getTasksByType(int ruleType) {
        // Lists every task of the rule type, with rows whose s is 1 ahead of those with 0. The
        // result is an empty list, never null, when nothing matches.
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        ArrayList list = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = dbHelper.query("tasks", RowMapper.taskColumns(), "rt = ? ", new String[]{"" + ruleType}, null, null, "s DESC ");
            while (cursor.moveToNext()) {
                list.add(RowMapper.toTask(cursor));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public static HashMap getAllExRules() {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        HashMap map = new HashMap();
        Cursor cursor = null;
        try {
            cursor = dbHelper.database.query(false, "ex_rules", RowMapper.exRuleColumns(), null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                RuleItem exceptionRule = RowMapper.toExRule(cursor);
                // Keyed by the package name followed directly by the action, with no separator
                // between them; a later row with the same key replaces the earlier one.
                map.put(exceptionRule.packageName + exceptionRule.action, exceptionRule);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return map;
    }

    public static ArrayList getExRulesByPkg(String pkg) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        ArrayList list = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = dbHelper.queryWhere("ex_rules", RowMapper.exRuleColumns(), "pkg = ? ", new String[]{pkg});
            while (cursor.moveToNext()) {
                RuleItem ruleItem = new RuleItem();
                // Fills only id, package, action, name and enabled, read from the fixed column
                // positions 0, 1, 2, 9 and 14. This depends on the column order
                // RowMapper.exRuleColumns returns, and enabled is true only for a stored 1.
                ruleItem.id = cursor.getInt(0);
                ruleItem.packageName = cursor.getString(1);
                ruleItem.action = cursor.getString(2);
                ruleItem.name = cursor.getString(9);
                ruleItem.enabled = cursor.getInt(14) == 1;
                list.add(ruleItem);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public static void setTaskZ2(String pkg, int ruleType, int value) {
        AppRule task = findTask(pkg, ruleType);
        ContentValues contentValues = new ContentValues();
        contentValues.put("z2", Integer.valueOf(value));
        // With no stored task for the package and rule type, nothing is written.
        if (task != null) {
            BaseDao.update("tasks", contentValues, "_id = ? ", new String[]{RowMapper.concat(new StringBuilder(), task.id, "")});
        }
    }

    public static void saveTask(AppRule appRule) {
        // Upsert on package and rule type: an existing row found by findTask is overwritten by _id
        // with all mapped values; otherwise a new row is inserted.
        AppRule taskByPackage = findTask(appRule.packageName, appRule.ruleType);
        ContentValues contentValues = RowMapper.toContentValues(appRule);
        if (taskByPackage != null) {
            BaseDao.update("tasks", contentValues, "_id = ? ", new String[]{RowMapper.concat(new StringBuilder(), taskByPackage.id, "")});
        } else {
            BaseDao.insert(contentValues, "tasks");
        }
    }

    /**
     * Adds the rule to the rules of the stored task of the same package and type, keeping the
     * others, and saves; with no stored task the rule is the only one.
     */
    public static void addRule(AppRule appRule, RuleItem rule) {
        AppRule stored = findTask(appRule.packageName, appRule.ruleType);
        // Any rules already on appRule are dropped in favour of the stored list, which is appended
        // to and then saved through saveTask.
        appRule.rules = stored != null && stored.rules != null ? stored.rules : new ArrayList<>();
        appRule.rules.add(rule);
        saveTask(appRule);
    }

    public static void setTaskStateFlag(String pkg, int ruleType, boolean state) {
        AppRule task = findTask(pkg, ruleType);
        ContentValues contentValues = new ContentValues();
        // Writes 1 or 0 into s, the column that orders the task lists and that
        // getDistinctPkgsByType requires to be 1.
        ContentValuesUtil.putInt(contentValues, "s", state ? 1 : 0);
        if (task != null) {
            BaseDao.update("tasks", contentValues, "_id = ? ", new String[]{RowMapper.concat(new StringBuilder(), task.id, "")});
        }
    }

    public static void setPkgRuleFlag(String pkg, boolean flag) {
        ContentValues contentValues = new ContentValues();
        ContentValuesUtil.putInt(contentValues, "z1", flag ? 1 : 0);
        // Updates every ex_rules row of the package with no prior lookup, so when no rows match,
        // nothing changes. A null pkg becomes the text "null" in this argument.
        BaseDao.update("ex_rules", contentValues, "pkg = ? ", new String[]{"" + pkg});
    }

    public static void setExRuleFlag(String pkg, String label, boolean flag) {
        RuleItem exceptionRuleByPackage = findExRule(pkg, label);
        // Changes only the single rule that findExRule returns. An empty package or label finds
        // nothing, so nothing is written.
        if (exceptionRuleByPackage != null) {
            ContentValues contentValues = new ContentValues();
            ContentValuesUtil.putInt(contentValues, "z1", flag ? 1 : 0);
            BaseDao.update("ex_rules", contentValues, "_id = ? ", new String[]{RowMapper.concat(new StringBuilder(), exceptionRuleByPackage.id, "")});
        }
    }

    public static void setTaskLevel(String pkg, int ruleType, int level) {
        AppRule task = findTask(pkg, ruleType);
        ContentValues contentValues = new ContentValues();
        contentValues.put("l", Integer.valueOf(level));
        if (task != null) {
            BaseDao.update("tasks", contentValues, "_id = ? ", new String[]{RowMapper.concat(new StringBuilder(), task.id, "")});
        }
    }

    public static AppRule findTask(String pkg, int ruleType) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        Cursor cursor = null;
        try {
            cursor = dbHelper.queryWhere("tasks", RowMapper.taskColumns(), "pkg = ? and rt = ? ", new String[]{pkg, "" + ruleType});
            // Returns the first matching row, but the query sets no order, so with several rows
            // for the pair the database decides which comes first.
            if (cursor.moveToNext()) return RowMapper.toTask(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static RuleItem findExRule(String pkg, String label) {
        // A null or empty package or label returns null before any query runs.
        if (TextUtils.isEmpty(pkg) || TextUtils.isEmpty(label)) return null;
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        Cursor cursor = null;
        try {
            cursor = dbHelper.queryWhere("ex_rules", RowMapper.exRuleColumns(), "pkg = ? and act = ? ", new String[]{pkg, label});
            if (cursor.moveToNext()) return RowMapper.toExRule(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static HashSet getDistinctPkgsByType(int ruleType) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        HashSet set = new HashSet();
        Cursor cursor = null;
        try {
            // Lists only packages that have a task of this type with s = 1, each package once.
            cursor = dbHelper.database.rawQuery("select distinct(pkg) from tasks where rt = ? and s = ? ", new String[]{"" + ruleType, "1"});
            while (cursor.moveToNext()) set.add(cursor.getString(0));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return set;
    }

    public static ArrayList getLabeledTasksByType(int ruleType) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        ArrayList list = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = dbHelper.query("tasks", RowMapper.taskColumns(), "rt = ? ", new String[]{"" + ruleType}, null, null, "s DESC ");
            while (cursor.moveToNext()) {
                AppRule appRule = RowMapper.toTask(cursor);
                // Same rows and order as getTasksByType, with one TaskLabeler lookup per row to
                // fill label.
                appRule.label = TaskLabeler.getLabel(appRule.packageName, appRule.ruleType);
                list.add(appRule);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public static AppRule findLabeledTask(String pkg, int ruleType) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        AppRule appRule = null;
        Cursor cursor = null;
        try {
            // Unlike findTask, orders by _id ascending, so with several rows for the pair the
            // lowest _id wins; returns null when none match.
            cursor = dbHelper.query("tasks", RowMapper.taskColumns(), "pkg = ? AND rt = ? ", new String[]{pkg, "" + ruleType}, null, null, "_id ASC ");
            if (cursor.moveToNext()) {
                appRule = RowMapper.toTask(cursor);
                appRule.label = TaskLabeler.getLabel(pkg, appRule.ruleType);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return appRule;
    }
}
