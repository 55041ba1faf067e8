package me.app.xad.floaty;

import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityNodeInfo;

import com.stardust.enhancedfloaty.FloatyService;

import app.report.FloatyRequest;
import me.app.automation.AA;

/**
 * Copies the active window's root into a NodeInfo tree, keeps it as the manager's snapshot, then
 * opens the inspector window on the main thread. The window's text is the captured package name.
 */
public final class SnapshotTask implements Runnable {

    private final SnapshotManager sm;
    private final AccessibilityNodeInfo root;

    public SnapshotTask(SnapshotManager sm, AccessibilityNodeInfo root) {
        this.sm = sm;
        this.root = root;
    }

    @Override
    public void run() {
        final NodeInfo tree = new NodeInfo(root, null);
        final String text = root.getPackageName() == null ? "" : root.getPackageName().toString();
        sm.snapshot = tree;
        SnapshotManager.busy.set(false);
        new Handler(Looper.getMainLooper()).post(() -> {
            FloatyRequest request = new FloatyRequest(AA.appContext, text);
            request.rootNode = tree;
            FloatyService.addWindow(request);
        });
    }
}
