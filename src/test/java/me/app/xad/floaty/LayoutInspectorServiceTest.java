package me.app.xad.floaty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.stardust.enhancedfloaty.FloatyService;
import com.stardust.enhancedfloaty.FloatyWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.report.LayoutInspector;
import me.app.automation.AS;

@RunWith(RobolectricTestRunner.class)
public class LayoutInspectorServiceTest {

    @After
    public void tearDown() {
        for (FloatyWindow w : new ArrayList<>(FloatyService.windows)) {
            w.close();
        }
        LayoutInspector.instance = null;
        AS.instance = null;
    }

    private static AccessibilityNodeInfo node(String cls, String id, String text, Rect bounds) {
        AccessibilityNodeInfo n = AccessibilityNodeInfo.obtain();
        n.setClassName(cls);
        n.setViewIdResourceName(id);
        n.setText(text);
        n.setBoundsInScreen(bounds);
        return n;
    }

    private static LayoutInspectorService start(AS service) throws Exception {
        AS.instance = service;
        LayoutInspectorService inspectorService = Robolectric.buildService(LayoutInspectorService.class).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        inspectorService.snapshotManager.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        return inspectorService;
    }

    @Test
    public void captureOfActiveWindowOpensInspectorListingNodes() throws Exception {
        AS service = Robolectric.setupService(AS.class);
        AccessibilityNodeInfo root = node("android.widget.FrameLayout", null, null, new Rect(0, 0, 320, 470));
        root.setPackageName("com.demo");
        AccessibilityNodeInfo skip = node("android.widget.TextView", "com.demo:id/skip", "跳过", new Rect(250, 10, 310, 40));
        skip.setClickable(true);
        shadowOf(root).addChild(skip);
        shadowOf(service).setRootInActiveWindow(root);

        LayoutInspectorService inspectorService = start(service);

        assertFalse(SnapshotManager.busy.get());
        LayoutInspector inspector = LayoutInspector.instance;
        assertEquals("com.demo", inspector.text);
        assertSame(inspectorService.snapshotManager.snapshot, inspector.rootNode);
        NodeInfo child = inspector.rootNode.getChildren().get(0);
        assertSame(inspector.rootNode, child.parent);
        assertEquals("(250,10,310,40)", child.bounds);
        assertEquals("com.demo:id/skip", child.id);
        assertTrue(child.clickable);
        assertTrue(FloatyService.windows.contains(inspector.window));
        LinearLayout list = (LinearLayout) ((ScrollView) inspector.window.view).getChildAt(0);
        assertEquals("com.demo", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("TextView com.demo:id/skip 跳过", ((TextView) list.getChildAt(2)).getText().toString());

        start(service);
        assertEquals(1, FloatyService.windows.size());
        assertSame(LayoutInspector.instance.window, FloatyService.windows.get(0));
    }

    @Test
    public void emptyRootToastsAndClearsBusyWhileNoServiceOnlyClearsSnapshot() throws Exception {
        AS service = Robolectric.setupService(AS.class);
        shadowOf(service).setRootInActiveWindow(null);
        LayoutInspectorService inspectorService = start(service);
        assertEquals("快照源读取为空~", ShadowToast.getTextOfLatestToast());
        assertFalse(SnapshotManager.busy.get());
        assertNull(inspectorService.snapshotManager.snapshot);
        assertNull(LayoutInspector.instance);

        ShadowToast.reset();
        inspectorService = start(null);
        assertNull(inspectorService.snapshotManager.snapshot);
        assertTrue(SnapshotManager.busy.get());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(FloatyService.windows.isEmpty());
    }
}
