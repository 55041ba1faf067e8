package me.app.xad.floaty;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.report.ActionTask;
import me.app.automation.AS;

/**
 * Each start captures the active window of the running accessibility service (ActionTask kind 2).
 */
public final class LayoutInspectorService extends Service {

    public final SnapshotManager snapshotManager = new SnapshotManager();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SnapshotManager.busy.set(true);
        new Handler(Looper.getMainLooper()).post(new ActionTask(2, this, AS.instance));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
