/*
 * Runs one deferred action chosen by kind, with target and extra cast to types that depend on it.
 * Kind 0 hands a loaded Typeface to a font callback, kind 1 may stop the AS service and cancel its
 * notification, and any other kind starts a snapshot of the active window's accessibility tree on
 * the snapshot manager's executor.
 */
package app.report;

import android.accessibilityservice.AccessibilityService;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;
import android.view.accessibility.AccessibilityNodeInfo;

import me.app.automation.AS;
import me.app.automation.R;
import me.app.xad.floaty.LayoutInspectorService;
import me.app.xad.floaty.SnapshotManager;
import me.app.xad.floaty.SnapshotTask;

/**
 * 操作任务
 */
public final class ActionTask implements Runnable {

    /**
     * Only 0 and 1 are matched; every other value falls into the snapshot branch.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: // 0_加载_字体
                FontResources.FontLoadCallback callback = (FontResources.FontLoadCallback) target;
                callback.onFontLoaded((Typeface) extra);
                break;
            case 1: // 1_按设置停止服务并取消通知
                Context context = (Context) target;
                NotificationManager manager = (NotificationManager) extra;
                // Stops only when the a_fg_s preference reads false or AS.instance is null;
                // otherwise nothing happens.
                if (!Prefs.getBoolean("a_fg_s", false) || AS.instance == null) {
                    AS.stop(context);
                    if (manager != null) {
                        // The notification id used here is the R.string.app_name resource value.
                        manager.cancel(R.string.app_name);
                    }
                }
                break;
            default: // 2_获取当前应用本地布局快照
                LayoutInspectorService inspectorService = (LayoutInspectorService) target;
                AccessibilityService service = (AccessibilityService) extra;
                SnapshotManager sm = inspectorService.snapshotManager;
                if (service == null) {
                    sm.snapshot = null;
                } else {
                    AccessibilityNodeInfo root = service.getRootInActiveWindow();
                    if (root == null) {
                        // An empty root also clears the shared busy flag before the empty source
                        // is reported with a toast.
                        SnapshotManager.busy.set(false);
                        sm.snapshot = null;
                        Toaster.show(service, "快照源读取为空~");
                    } else {
                        sm.executor.execute(new SnapshotTask(sm, root));
                    }
                }
                break;
        }
    }
}
