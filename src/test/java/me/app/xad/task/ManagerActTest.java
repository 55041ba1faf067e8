package me.app.xad.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.report.ActionEditorBinding;
import app.report.AdActionInfo;
import app.report.AppRule;
import app.report.RuleItem;
import app.report.TaskRuleDao;
import me.app.automation.DataBinderMapperImpl;
import me.app.automation.R;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ManagerActTest {

    /** Starts ManagerAct the way NodeInfoView does, for a rule whose first step is given. */
    private static ManagerAct start(String pkg, AdActionInfo step) {
        AppRule app = new AppRule();
        app.packageName = pkg;
        app.ruleType = 1111;
        RuleItem rule = new RuleItem();
        rule.packageName = pkg;
        rule.steps = new ArrayList<>();
        rule.steps.add(step);
        Bundle bundle = new Bundle();
        bundle.putSerializable("add_rule", true);
        bundle.putSerializable("app", app);
        bundle.putSerializable("rule", rule);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagerAct.class).putExtras(bundle);
        ManagerAct act = Robolectric.buildActivity(ManagerAct.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    @Test
    public void editorShowsStepWritesEditsEnablesGroupsAndSaves() {
        AdActionInfo step = new AdActionInfo();
        step.speed = 80000;
        step.count = -2;
        step.viewId = "com.example:id/close";
        step.x = 12;
        ManagerAct act = start("com.example.a", step);
        ActionEditorBinding b = act.binding;

        assertEquals("50000", b.speedInput.getText().toString());
        assertEquals("-2", b.countInput.getText().toString());
        assertTrue(b.countUnlimitedBox.isChecked());
        assertEquals("12", b.xInput.getText().toString());
        assertEquals("com.example:id/close", b.viewIdInput.getText().toString());

        b.viewIdInput.setText("com.example:id/skip");
        assertEquals("com.example:id/skip", act.rule.steps.get(0).viewId);

        assertFalse(b.clickView.isEnabled());
        b.clickBox.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.clickView.isEnabled());
        assertEquals("com.example:id/skip", b.viewIdInput.getText().toString());

        b.btnSave.performClick();
        assertTrue(act.isFinishing());
        AppRule saved = TaskRuleDao.findTask("com.example.a", 1111);
        assertEquals("com.example:id/skip", saved.rules.get(0).steps.get(0).viewId);

        AdActionInfo second = new AdActionInfo();
        second.viewId = "com.example:id/close";
        start("com.example.a", second).binding.btnSave.performClick();
        saved = TaskRuleDao.findTask("com.example.a", 1111);
        assertEquals(2, saved.rules.size());
        assertEquals("com.example:id/skip", saved.rules.get(0).steps.get(0).viewId);
        assertEquals("com.example:id/close", saved.rules.get(1).steps.get(0).viewId);

        AdActionInfo speedless = new AdActionInfo();
        ManagerAct other = start("com.example.b", speedless);
        assertEquals("100", other.binding.speedInput.getText().toString());
        other.binding.btnDel.performClick();
        assertTrue(other.isFinishing());
        assertNull(TaskRuleDao.findTask("com.example.b", 1111));
    }

    @Test
    public void mapperRejectsUntaggedAndWronglyTaggedRoots() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        try {
            mapper.getDataBinder(view, R.layout.rv_iv_app);
            fail();
        } catch (IllegalArgumentException e) {
            fail("untagged root must raise the plain RuntimeException");
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        view.setTag("layout/rv_iv_rule_title_0");
        try {
            mapper.getDataBinder(view, R.layout.rv_iv_app);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for rv_iv_app is invalid. Received: layout/rv_iv_rule_title_0", e.getMessage());
        }
        assertNull(mapper.getDataBinder(view, R.layout.node_info_view_item));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(R.layout.rv_iv_app, mapper.getLayoutId("layout/rv_iv_app_0"));
    }
}
