package app.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.UserHandle;
import android.os.UserManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarContainer;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import me.app.automation.R;
import me.app.automation.Settings;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LibraryPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stringUtilsRules() {
        assertTrue(StringUtils.contains("report.txt", "t.t"));
        assertFalse(StringUtils.contains(null, "a"));
        assertTrue(StringUtils.equalsIgnoreCase("AbC", "aBc"));
        assertTrue(StringUtils.equals("abc", new StringBuilder("abc")));
        assertTrue(StringUtils.startsWith(null, null, false));
        assertFalse(StringUtils.startsWith("Abc", "ab", false));
        assertTrue(StringUtils.startsWith("Abc", "ab", true));
        assertTrue(StringUtils.endsWith("report.TXT", ".txt", true));
        assertTrue(StringUtils.containsIgnoreCase("xxABx", "ab"));
        assertFalse(StringUtils.containsIgnoreCase("ab", "abc"));
        assertEquals("abc", StringUtils.remove("a-b-c", '-'));
        assertArrayEquals(new String[]{"a", "b", "c"}, StringUtils.split(",a,,b;c;", ",;"));
        assertArrayEquals(new String[]{"a", "b"}, StringUtils.split("a  b", " "));
        assertEquals("a", StringUtils.replace("aaa", "aa"));
        assertTrue(StringUtils.isDigits("123") && !StringUtils.isDigits("1a"));
    }

    @Test
    public void sparseRowPutAddRemoveAddRowDivideNegate() {
        LinearProblem problem = new LinearProblem(20);
        SolverVariable[] v = problem.solverVariables;
        LinearObjective row = new LinearObjective(problem);
        LinearObjective.ColumnSource map = row.rowValues;
        map.put(v[17], 2);
        map.put(v[1], 4);
        map.put(v[5], -1);
        assertEquals(3, map.size());
        assertSame(v[1], map.getVariable(0));
        assertSame(v[5], map.getVariable(1));
        assertSame(v[17], map.getVariable(2));
        assertEquals(1, v[17].usageCount);
        assertTrue(v[17].rows.contains(row));

        map.add(v[5], 0.9995f, false);
        assertFalse(map.hasVariable(v[5]));
        assertEquals(0, v[5].usageCount);
        assertEquals(2f, map.remove(v[17], true), 0);
        assertFalse(v[17].rows.contains(row));
        assertEquals(0f, map.remove(v[17], true), 0);

        LinearObjective xRow = new LinearObjective(problem);
        xRow.variable = v[1];
        xRow.rowValues.put(v[2], 3);
        xRow.rowValues.put(v[3], -1);
        map.put(v[1], 2);
        map.put(v[2], 1);
        assertEquals(2f, map.addRow(xRow, false), 0);
        assertFalse(map.hasVariable(v[1]));
        assertEquals(7f, map.getValue(v[2]), 0);
        assertEquals(-2f, map.getValue(v[3]), 0);
        map.divideAll(2);
        map.negateAll();
        assertEquals(-3.5f, map.valueAt(0), 0);
        assertEquals(1f, map.valueAt(1), 0);
        assertEquals(0f, map.valueAt(2), 0);
        for (int i = 4; i < 20; i++) map.put(v[i], i);
        assertEquals(18, map.size());
        assertSame(v[19], map.getVariable(17));
        map.clear();
        assertEquals(0, map.size());
    }

    @Test
    public void simplexSortedBasisEnteringAndApplyRow() {
        LinearProblem problem = new LinearProblem(5);
        SolverVariable[] v = problem.solverVariables;
        SimplexSolver goal = new SimplexSolver(problem);
        goal.addRow(v[3]);
        goal.addRow(v[1]);
        assertSame(v[1], goal.rows[0]);
        assertSame(v[3], goal.rows[1]);
        assertTrue(v[1].inBasis && v[3].inBasis);

        v[1].coefficients[7] = -1;
        v[3].coefficients[8] = -2;
        boolean[] ineligible = new boolean[5];
        assertSame(v[3], goal.selectEntering(ineligible));
        ineligible[3] = true;
        assertSame(v[1], goal.selectEntering(ineligible));
        v[1].coefficients[8] = 1;
        assertNull(goal.selectEntering(ineligible));

        LinearObjective row = new LinearObjective(problem);
        row.variable = v[3];
        row.constant = 2;
        row.rowValues.put(v[1], 3);
        row.rowValues.put(v[2], 0.5f);
        goal.applyRow(row, false);
        assertEquals(-5f, v[1].coefficients[8], 0);
        assertEquals(-1f, v[2].coefficients[8], 0);
        assertEquals(7f, goal.constant, 0);
        assertEquals(2, goal.rowCount);
        assertSame(v[2], goal.rows[1]);
        assertFalse(v[3].inBasis);
    }

    @Test
    public void packageUtilsInfoVersionIconLabel() {
        String own = context.getPackageName();
        assertEquals(own, PackageUtils.findApplicationInfo(context, own).packageName);
        assertNull(PackageUtils.findApplicationInfo(context, ""));
        assertEquals("0", PackageUtils.getVersionName(context, "no.such.pkg"));

        UserHandle work = UserHandle.of(10);
        shadowOf(context.getSystemService(UserManager.class)).addProfile(0, 10, "work", 0);
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "com.work.app";
        shadowOf(context.getSystemService(LauncherApps.class)).addApplicationInfo(work, "com.work.app", info);
        assertSame(info, PackageUtils.findApplicationInfo(context, "com.work.app"));

        ImageView icon = new ImageView(context);
        PackageUtils.loadAppIcon(icon, "no.such.pkg");
        assertEquals(R.drawable.ic_app_default, shadowOf(icon.getDrawable()).getCreatedFromResId());
        TextView label = new TextView(context);
        label.setText("old");
        PackageUtils.setAppLabel(label, "no.such.pkg");
        assertEquals("", label.getText().toString());
    }

    @Test
    public void actionBarBackgroundDrawsForMode() {
        List<String> drawn = new ArrayList<>();
        ActionBarContainer bar = new ActionBarContainer(context);
        bar.mBackground = named("main", drawn);
        bar.mStackedBackground = named("stacked", drawn);
        bar.mSplitBackground = named("split", drawn);
        ActionBarBackgroundDrawable drawable = new ActionBarBackgroundDrawable(bar);
        Canvas canvas = new Canvas();
        drawable.draw(canvas);
        bar.mIsStacked = true;
        drawable.draw(canvas);
        bar.mIsSplit = true;
        drawable.draw(canvas);
        assertEquals(Arrays.asList("main", "main", "stacked", "split"), drawn);
        // in split mode the outline is the split background's, with or without a main one
        bar.mBackground = null;
        bar.mSplitBackground.setBounds(0, 0, 4, 2);
        Outline outline = new Outline();
        drawable.getOutline(outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 4, 2), rect);
    }

    @Test
    public void expandAnimationEndClearsCurrent() {
        ExpandableTransformationBehavior behavior = new ExpandableTransformationBehavior();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        behavior.currentAnimation = animator;
        new ExpandAnimationListener(behavior).onAnimationEnd(animator);
        assertNull(behavior.currentAnimation);
    }

    @Test
    public void resultReceiverTransactionReachesOwner() throws Exception {
        AtomicReference<Bundle> got = new AtomicReference<>();
        int[] code = new int[1];
        ResultHandler.RemoteReceiver receiver = new ResultHandler.RemoteReceiver(new ResultHandler() {
            @Override
            public void onResult(int resultCode, Bundle resultData) {
                code[0] = resultCode;
                got.set(resultData);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        data.writeInt(7);
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.setDataPosition(0);
        assertTrue(receiver.transact(1, data, Parcel.obtain(), 0));
        assertEquals(7, code[0]);
        assertEquals("v", got.get().getString("k"));

        Parcel reply = Parcel.obtain();
        assertTrue(receiver.transact(1598968902, Parcel.obtain(), reply, 0));
        reply.setDataPosition(0);
        assertEquals("android.support.v4.os.IResultReceiver", reply.readString());
    }

    @Test
    public void fontTaskHandsTypeface() {
        AtomicReference<Typeface> got = new AtomicReference<>();
        new ActionTask(0, (FontResources.FontLoadCallback) got::set, Typeface.MONOSPACE).run();
        assertSame(Typeface.MONOSPACE, got.get());
    }

    @Test
    public void liteSchemasWithoutFullRuntime() {
        assertNotNull(SchemaHolder.liteSchema);
        assertNull(SchemaHolder.fullSchema);
        assertNotNull(ProtobufSchemaLoader.liteSchema);
        assertNull(ProtobufSchemaLoader.schema);
    }

    @Test
    public void treeNodeDepthAndPositions() {
        TreeNode root = new TreeNode();
        TreeNode a = new TreeNode("a", root);
        TreeNode b = new TreeNode("b", root);
        TreeNode c = new TreeNode("c", a);
        root.setChildren(Arrays.asList(a, b));
        assertEquals(0, a.depth);
        assertEquals(1, c.depth);
        assertEquals(1, b.index);
        assertEquals(2, b.size);
    }

    @Test
    public void stepRuleAndAppRules() {
        AdActionInfo step = new AdActionInfo();
        step.idleTime = 200;
        assertEquals(300, step.getDelay());
        step.pressed = true;
        assertEquals(800, step.getDelay());
        step.idleTime = 1000;
        step.randomTime = 500;
        long delay = step.getDelay();
        assertTrue(delay >= 1000 && delay < 1500);
        assertTrue(step.isUsable());
        step.level = 0;
        assertFalse(step.isUsable());
        step.count = -2;
        assertTrue(step.isUsable());
        assertFalse(step.hasBounds());
        step.bottomY = 1;
        assertTrue(step.hasBounds());
        step.clickCount = 2;
        assertFalse(step.isEffective());
        step.viewId = "close";
        assertTrue(step.isEffective());
        step.clickCount = 0;
        step.actionType = 3;
        step.x = 5;
        assertFalse(step.isEffective());
        step.y = 5;
        assertTrue(step.isEffective());
        assertTrue(JsonHelper.get().toJson(step).contains("\"vId\":\"close\""));

        RuleItem rule = new RuleItem();
        assertEquals("0", rule.getVersionOrZero());
        rule.action = "relative/a.js";
        assertFalse(rule.isScriptReady());
        rule.action = Environment.getExternalStorageDirectory().getAbsolutePath() + "/rules/a.js";
        assertTrue(rule.isScriptReady());
        rule.taskType = 0;
        assertFalse(rule.isScriptReady());
        rule.id = 9;
        rule.ruleType = 2;
        rule.packageName = "p";
        rule.enabled = false;
        RuleItem copy = new RuleItem(rule);
        assertEquals(1111, copy.ruleType);
        assertEquals(0, copy.id);
        assertTrue(copy.enabled);
        assertEquals("p", copy.packageName);
        assertTrue(JsonHelper.get().toJson(rule).contains("\"pkg\":\"p\""));

        AppRule app = new AppRule();
        app.rules = new ArrayList<>();
        assertFalse(app.hasRules());
        app.rules.add(rule);
        assertTrue(app.hasRules());
        app.homeActivity = "Main";
        assertTrue(JsonHelper.get().toJson(app).contains("\"homeAct\":\"Main\""));
    }

    @Test
    public void adCallTaskSavesTarget() {
        new AdCallTask(Settings.instance, "open", "com.ad/.Splash").run();
        assertEquals("com.ad/.Splash", Prefs.getString("ad_call_open", null));
    }

    private static Drawable named(String name, List<String> drawn) {
        return new ColorDrawable() {
            @Override
            public void draw(Canvas canvas) {
                drawn.add(name);
            }
        };
    }
}
