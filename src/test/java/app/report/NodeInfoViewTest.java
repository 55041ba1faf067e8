package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.stardust.enhancedfloaty.FloatyService;
import com.stardust.enhancedfloaty.FloatyWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import me.app.automation.AA;
import me.app.automation.AS;
import me.app.automation.R;
import me.app.xad.floaty.NodeInfo;
import me.app.xad.task.ManagerAct;

@RunWith(RobolectricTestRunner.class)
public class NodeInfoViewTest {

    /** Window rows: 0 title, 1 root, 2 bar, 3 skip, 4 label, 5 icon, 6 blank. */
    private static final int BAR = 2, SKIP = 3, ICON = 5, BLANK = 6;

    private Context context;

    private static AccessibilityNodeInfo node(AccessibilityNodeInfo parent, String cls, String id, String text, Rect bounds) {
        AccessibilityNodeInfo n = AccessibilityNodeInfo.obtain();
        n.setClassName(cls);
        n.setViewIdResourceName(id);
        n.setText(text);
        n.setBoundsInScreen(bounds);
        if (parent != null) {
            shadowOf(parent).addChild(n);
        }
        return n;
    }

    @Before
    public void openInspector() {
        context = AA.appContext;
        AccessibilityNodeInfo root = node(null, "android.widget.FrameLayout", null, null, new Rect(0, 0, 320, 470));
        AccessibilityNodeInfo bar = node(root, "android.widget.LinearLayout", "com.demo:id/bar", null, new Rect(0, 0, 320, 100));
        AccessibilityNodeInfo skip = node(bar, "android.widget.TextView", "com.demo:id/skip", "跳过", new Rect(250, 10, 310, 40));
        node(skip, "android.widget.TextView", null, "5s", new Rect(290, 10, 310, 40));
        node(bar, "android.widget.ImageView", null, null, new Rect(0, 10, 100, 50));
        node(root, "android.view.View", null, null, new Rect());
        FloatyRequest request = new FloatyRequest(context, "com.demo");
        request.rootNode = new NodeInfo(root, null);
        FloatyService.addWindow(request);
    }

    @After
    public void tearDown() {
        for (FloatyWindow w : new ArrayList<>(FloatyService.windows)) {
            w.close();
        }
        LayoutInspector.instance = null;
        AS.instance = null;
    }

    private NodeInfoView tap(int row) {
        LinearLayout list = (LinearLayout) ((ScrollView) LayoutInspector.instance.window.view).getChildAt(0);
        list.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NodeInfoView view = LayoutInspector.instance.dialog.nodeInfoView;
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 320, view.getMeasuredHeight());
        return view;
    }

    private static String value(NodeInfoView view, int row) {
        return ((TextView) view.getChildAt(row).findViewById(R.id.value)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf((Application) AA.appContext).getNextStartedActivity();
    }

    @Test
    public void rowsShowNodeValuesToggleBoundsAndCopy() {
        NodeInfoView view = tap(SKIP);
        assertTrue(LayoutInspector.instance.dialog.isShowing());
        assertEquals(11, view.getChildCount());
        assertEquals("com.demo", view.ruleStore.packageName);
        assertEquals("android.widget.TextView", view.selectedNode.className);
        assertEquals("移除(隐藏)", value(view, 1));
        assertEquals("android.widget.TextView", value(view, 2));
        assertEquals("跳过", value(view, 4));
        assertEquals("com.demo:id/skip", value(view, 5));

        view.getChildAt(1).performClick();
        assertEquals("已显示坐标信息", ShadowToast.getTextOfLatestToast());
        assertEquals("(250,10,310,40)", value(view, 1));
        view.getChildAt(1).performClick();
        assertEquals("已隐藏坐标信息", ShadowToast.getTextOfLatestToast());
        assertEquals("移除(隐藏)", value(view, 1));

        view.getChildAt(4).performClick();
        assertEquals("已复制 text 到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("跳过", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void saveStartsManagerActWithRuleUnlessRuleIsIncomplete() {
        tap(BLANK).findViewById(R.id.tv_save).performClick();
        assertEquals("规则数据不全~", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertTrue(LayoutInspector.instance.dialog.isShowing());

        NodeInfoView view = tap(SKIP);
        InspectorDialog dialog = LayoutInspector.instance.dialog;
        FloatyWindow window = LayoutInspector.instance.window;
        view.getChildAt(1).performClick();
        view.findViewById(R.id.tv_save).performClick();
        Intent intent = nextStarted();
        assertEquals(ManagerAct.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("add_rule", false));
        AppRule app = (AppRule) intent.getSerializableExtra("app");
        assertEquals("com.demo", app.packageName);
        assertEquals(1111, app.ruleType);
        AdActionInfo step = ((RuleItem) intent.getSerializableExtra("rule")).steps.get(0);
        assertEquals("跳过", step.text);
        assertEquals("com.demo:id/skip", step.viewId);
        assertEquals(8, step.actionType);
        assertEquals(1, step.clickCount);
        assertEquals(250, step.leftX);
        assertEquals(40, step.bottomY);
        assertFalse(dialog.isShowing());
        assertNull(LayoutInspector.instance);
        assertFalse(FloatyService.windows.contains(window));
    }

    @Test
    public void floatSendsRuleToRunningServiceWhichStoresIt() {
        AS.instance = Robolectric.setupService(AS.class);
        tap(ICON).findViewById(R.id.tv_float).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("规则已发送到悬浮窗", ShadowToast.getTextOfLatestToast());
        assertFalse(LayoutInspector.instance.dialog.isShowing());
        AppRule task = TaskRuleDao.findTask("com.demo", 1111);
        AdActionInfo step = task.rules.get(0).steps.get(0);
        assertEquals(3, step.actionType);
        assertEquals(50, step.x);
        assertEquals(30, step.y);

        tap(SKIP).findViewById(R.id.tv_float).performClick();
        task = TaskRuleDao.findTask("com.demo", 1111);
        assertEquals(2, task.rules.size());
        assertEquals(50, task.rules.get(0).steps.get(0).x);
        assertEquals("com.demo:id/skip", task.rules.get(1).steps.get(0).viewId);
    }

    @Test
    public void accuratePositioningAddsParentAndChildrenContext() {
        tap(SKIP).findViewById(R.id.tv_accurate_positioning_rules).performClick();
        Intent intent = nextStarted();
        assertEquals(ManagerAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(1111, ((AppRule) intent.getSerializableExtra("app")).ruleType);
        AdActionInfo step = ((RuleItem) intent.getSerializableExtra("rule")).steps.get(0);
        assertEquals("android.widget.TextView", step.webViewText);
        assertEquals(5, step.clickCount);
        NodeSelector views = step.matchViews;
        assertEquals("android.widget.LinearLayout", views.parent.className.value);
        assertEquals("com.demo:id/bar", views.parent.id);
        assertEquals(320, views.parent.width);
        assertTrue(views.parent.aboveCenter);
        assertFalse(views.parent.leftOfCenter);
        assertEquals(2, views.parentChildren.size());
        assertNull(views.parentChildren.get(1).text);
        assertEquals("5s", views.children.get(0).text.value);
        assertNull(LayoutInspector.instance);
    }

    @Test
    public void layoutReopensWindowFromInspectorTextAndRoot() {
        LayoutInspector old = LayoutInspector.instance;
        tap(BAR).findViewById(R.id.tv_layout).performClick();
        assertFalse(old.dialog.isShowing());
        assertFalse(FloatyService.windows.contains(old.window));
        LayoutInspector reopened = LayoutInspector.instance;
        assertNotSame(old, reopened);
        assertEquals("com.demo", reopened.text);
        assertSame(old.rootNode, reopened.rootNode);
        assertTrue(FloatyService.windows.contains(reopened.window));
    }
}
