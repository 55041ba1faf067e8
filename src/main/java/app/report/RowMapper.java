package app.report;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;

/**
 * Maps rows of the tasks and ex_rules tables to rules and back. Column positions follow the
 * arrays below. A task keeps its rules as JSON in "rules"; an exception rule its steps in "steps".
 * The flags s, l and z2 of a task have their own setters in {@link TaskRuleDao}, so
 * {@link #toContentValues} leaves them out and saving a task keeps them.
 */
public final class RowMapper {
    private static final String[] TASK_COLUMNS = {"_id", "pkg", "rt", "name", "home", "content", "periodic", "rs", "rps", "rules", "s", "l", "z1", "z2", "ct"};
    private static final String[] EX_RULE_COLUMNS = {"_id", "pkg", "act", "rt", "remark", "author", "day", "tt", "rnd", "name", "ut", "ver", "steps", "s", "z1"};

    public static String[] taskColumns() {
        return TASK_COLUMNS.clone();
    }

    public static String[] exRuleColumns() {
        return EX_RULE_COLUMNS.clone();
    }

    /**
     * Reads a row of {@link #taskColumns()}: s = 1 marks it selected, z1 = 1 enabled.
     */
    public static AppRule toTask(Cursor cursor) {
        AppRule rule = new AppRule();
        rule.id = cursor.getInt(0);
        rule.packageName = cursor.getString(1);
        rule.ruleType = cursor.getInt(2);
        rule.appName = cursor.getString(3);
        rule.homeActivity = cursor.getString(4);
        rule.content = cursor.getString(5);
        rule.periodic = cursor.getString(6);
        rule.ruleStatus = cursor.getInt(7);
        rule.replaceStatus = cursor.getInt(8);
        String rules = cursor.getString(9);
        if (rules != null) {
            rule.rules = JsonHelper.get().fromJson(rules, new TypeToken<List<RuleItem>>() {
            }.getType());
        }
        rule.selected = cursor.getInt(10) == 1;
        rule.enabled = cursor.getInt(12) == 1;
        if (!cursor.isNull(14)) {
            rule.createdDate = new Date(cursor.getLong(14));
        }
        return rule;
    }

    /**
     * Reads a row of {@link #exRuleColumns()}: z1 = 1 marks it enabled.
     */
    public static RuleItem toExRule(Cursor cursor) {
        RuleItem rule = new RuleItem();
        rule.id = cursor.getInt(0);
        rule.packageName = cursor.getString(1);
        rule.action = cursor.getString(2);
        rule.ruleType = cursor.getInt(3);
        rule.remark = cursor.getString(4);
        rule.author = cursor.getString(5);
        rule.day = cursor.getInt(6);
        rule.taskType = cursor.getInt(7);
        rule.random = cursor.getInt(8);
        rule.name = cursor.getString(9);
        rule.updateTime = cursor.getString(10);
        rule.version = cursor.getString(11);
        String steps = cursor.getString(12);
        if (steps != null) {
            rule.steps = JsonHelper.get().fromJson(steps, new TypeToken<List<AdActionInfo>>() {
            }.getType());
        }
        rule.enabled = cursor.getInt(14) == 1;
        return rule;
    }

    /**
     * The task's row; ct is the creation time, now when the rule has none.
     */
    public static ContentValues toContentValues(AppRule rule) {
        ContentValues values = new ContentValues();
        values.put("pkg", rule.packageName);
        ContentValuesUtil.putInt(values, "rt", rule.ruleType);
        values.put("name", rule.appName);
        values.put("home", rule.homeActivity);
        values.put("content", rule.content);
        values.put("periodic", rule.periodic);
        ContentValuesUtil.putInt(values, "rs", rule.ruleStatus);
        ContentValuesUtil.putInt(values, "rps", rule.replaceStatus);
        values.put("rules", rule.rules == null ? null : JsonHelper.get().toJson(rule.rules));
        ContentValuesUtil.putInt(values, "z1", rule.enabled ? 1 : 0);
        values.put("ct", Long.valueOf(rule.createdDate == null ? System.currentTimeMillis() : rule.createdDate.getTime()));
        return values;
    }

    public static String concat(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
