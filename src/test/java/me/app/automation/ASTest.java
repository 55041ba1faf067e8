package me.app.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Rect;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.report.ActionHistory;
import app.report.DatabaseHelper;
import app.report.Prefs;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ASTest {
    private AS service;

    @Before
    public void setUp() {
        synchronized (ActionHistory.lock) {
            ActionHistory.history.clear();
            ActionHistory.current = null;
        }
        Settings.instance.saveLastAction = true;
        service = Robolectric.setupService(AS.class);
        service.onServiceConnected();
    }

    private static AccessibilityNodeInfo node(String cls, String viewId, String text, boolean clickable, Rect bounds) {
        AccessibilityNodeInfo n = AccessibilityNodeInfo.obtain();
        n.setClassName(cls);
        n.setViewIdResourceName(viewId);
        n.setText(text);
        n.setClickable(clickable);
        n.setBoundsInScreen(bounds);
        return n;
    }

    /** Shows a window of pkg whose root holds child, and reports it as pkg/cls. */
    private AccessibilityNodeInfo show(String pkg, String cls, AccessibilityNodeInfo child) {
        AccessibilityNodeInfo root = node("android.widget.FrameLayout", null, null, false, new Rect(0, 0, 1080, 1920));
        root.setPackageName(pkg);
        shadowOf(root).addChild(child);
        shadowOf(service).setRootInActiveWindow(root);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(cls);
        service.onAccessibilityEvent(event);
        return root;
    }

    private static boolean clicked(AccessibilityNodeInfo n, long waitMs) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMs;
        while (!shadowOf(n).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return shadowOf(n).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK);
    }

    @Test
    public void windowWithKnownAdGetsItsCloseNodeClicked() throws Exception {
        AccessibilityNodeInfo close = node("android.widget.Image", null, "ams_icon_background_close", true, new Rect(900, 100, 1000, 200));
        show("com.feiyu", "android.app.Dialog", close);
        assertTrue(clicked(close, 5000));
        long end = System.currentTimeMillis() + 5000;
        while (Prefs.getString("last_action_v2", null) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(1, Prefs.get().getInt("ad_closed_com.feiyu", 0));
        String saved = Prefs.getString("last_action_v2", "");
        assertTrue(saved, saved.startsWith("[{\"data\":{\"act\":\"android.app.Dialog\",\"node\":\"android.widget.Image|"));
        assertTrue(saved, saved.contains("\"count\":1"));
    }

    @Test
    public void rulesKeysExceptionsAndSkippedPackages() throws Exception {
        // Bare class key; the id node is not clickable, so its clickable parent is clicked.
        String dialog = "com.fighter.loader.view.InteractTemplateAdDialog";
        AccessibilityNodeInfo frame = node("android.widget.FrameLayout", null, null, true, new Rect(900, 100, 1000, 200));
        AccessibilityNodeInfo icon = node("android.widget.ImageView", "com.some.app:id/iv_close", null, false, new Rect(910, 110, 990, 190));
        shadowOf(frame).addChild(icon);
        show("com.some.app", dialog, frame);
        assertTrue(clicked(frame, 5000));
        assertTrue(shadowOf(icon).getPerformedActions().isEmpty());

        // An enabled exception rule of the package and activity leaves the node alone.
        ContentValues values = new ContentValues();
        values.put("pkg", "com.ex.app");
        values.put("act", dialog);
        values.put("name", "iv_close");
        DatabaseHelper.getInstance().database.insert("ex_rules", null, values);
        AccessibilityNodeInfo ignored = node("android.widget.ImageView", "com.ex.app:id/iv_close", null, true, new Rect(900, 100, 1000, 200));
        show("com.ex.app", dialog, ignored);
        assertTrue(!clicked(ignored, 800));

        // A package of PackageLists.ignoredPackages, and one whose apps entry is disabled, are skipped.
        AccessibilityNodeInfo wps = node("android.view.View", null, null, true, new Rect(900, 100, 940, 140));
        show("cn.wps.moffice_eng", "com.kwad.sdk.d.b", wps);
        assertTrue(!clicked(wps, 500));
        values = new ContentValues();
        values.put("pkg", "com.off.app");
        values.put("e", 0);
        DatabaseHelper.getInstance().database.insert("apps", null, values);
        AS.refresh();
        AccessibilityNodeInfo off = node("android.view.View", null, null, true, new Rect(900, 100, 940, 140));
        show("com.off.app", "com.kwad.sdk.d.b", off);
        assertTrue(!clicked(off, 500));
        assertEquals(0, Prefs.get().getInt("ad_closed_com.ex.app", 0) + Prefs.get().getInt("ad_closed_com.off.app", 0));
    }
}
