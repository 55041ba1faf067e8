package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TaskRuleDaoTest {

    private static AppRule task(String pkg, int ruleType, String ruleName) {
        AppRule app = new AppRule();
        app.packageName = pkg;
        app.ruleType = ruleType;
        RuleItem rule = new RuleItem();
        rule.name = ruleName;
        app.rules = new ArrayList<>(Collections.singletonList(rule));
        return app;
    }

    private static long taskRows() {
        return DatabaseUtils.queryNumEntries(DatabaseHelper.getInstance().database, "tasks");
    }

    @Test
    public void tasksUpsertOrderByStateAndFlagOnlyExistingRows() {
        TaskRuleDao.saveTask(task("p.a", 1111, "first"));
        TaskRuleDao.saveTask(task("p.b", 1111, "b"));
        TaskRuleDao.saveTask(task("p.c", 2222, "c"));
        int id = TaskRuleDao.findTask("p.a", 1111).id;
        TaskRuleDao.saveTask(task("p.a", 1111, "second"));
        AppRule again = TaskRuleDao.findTask("p.a", 1111);
        assertEquals(id, again.id);
        assertEquals("second", again.rules.get(0).name);
        assertEquals(3, taskRows());

        TaskRuleDao.setTaskStateFlag("p.b", 1111, true);
        ArrayList list = TaskRuleDao.getTasksByType(1111);
        assertEquals(2, list.size());
        assertEquals("p.b", ((AppRule) list.get(0)).packageName);
        assertEquals("p.b", ((AppRule) TaskRuleDao.getLabeledTasksByType(1111).get(0)).label);
        assertEquals("p.a", TaskRuleDao.findLabeledTask("p.a", 1111).label);
        assertNull(TaskRuleDao.findLabeledTask("p.a", 2222));

        // a save keeps the state flag; flags on a missing task write nothing
        TaskRuleDao.saveTask(task("p.b", 1111, "b2"));
        TaskRuleDao.setTaskStateFlag("p.x", 1111, true);
        TaskRuleDao.setTaskLevel("p.x", 1111, 3);
        TaskRuleDao.setTaskZ2("p.x", 1111, 4);
        assertEquals(3, taskRows());
        TaskRuleDao.setTaskStateFlag("p.c", 2222, true);
        TaskRuleDao.setTaskStateFlag("p.a", 1111, true);
        TaskRuleDao.setTaskStateFlag("p.a", 1111, false);
        assertEquals(new HashSet<>(Collections.singletonList("p.b")), TaskRuleDao.getDistinctPkgsByType(1111));
    }

    private static void insertExRule(String pkg, String act, String name) {
        ContentValues values = new ContentValues();
        values.put("pkg", pkg);
        values.put("act", act);
        values.put("name", name);
        BaseDao.insert(values, "ex_rules");
    }

    @Test
    public void exRulesKeyedByPackageAndActivityWithFlags() {
        insertExRule("p.a", "Main", "one");
        insertExRule("p.a", "Ad", "two");
        insertExRule("p.b", "Main", "three");

        assertNull(TaskRuleDao.findExRule("", "Main"));
        assertNull(TaskRuleDao.findExRule("p.a", null));
        assertEquals("two", TaskRuleDao.findExRule("p.a", "Ad").name);

        HashMap all = TaskRuleDao.getAllExRules();
        assertEquals(3, all.size());
        assertEquals("three", ((RuleItem) all.get("p.bMain")).name);

        TaskRuleDao.setExRuleFlag("p.a", "Ad", false);
        assertFalse(TaskRuleDao.findExRule("p.a", "Ad").enabled);
        assertTrue(TaskRuleDao.findExRule("p.a", "Main").enabled);
        TaskRuleDao.setPkgRuleFlag("p.b", false);
        ArrayList byPkg = TaskRuleDao.getExRulesByPkg("p.b");
        assertEquals(1, byPkg.size());
        assertEquals("Main", ((RuleItem) byPkg.get(0)).action);
        assertFalse(((RuleItem) byPkg.get(0)).enabled);
        assertTrue(TaskRuleDao.getExRulesByPkg("p.none").isEmpty());
    }
}
