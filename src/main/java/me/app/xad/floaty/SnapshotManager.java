package me.app.xad.floaty;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the latest captured layout. busy is set while a capture runs and cleared when it ends or
 * the inspector is torn down; snapshots are built one at a time on executor.
 */
public final class SnapshotManager {

    public static final AtomicBoolean busy = new AtomicBoolean(false);
    private static SnapshotManager current;

    public NodeInfo snapshot;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public SnapshotManager() {
        current = this;
    }

    /**
     * Drops the latest manager's snapshot and ends any capture.
     */
    public static void clear() {
        busy.set(false);
        if (current != null) {
            current.snapshot = null;
        }
    }
}
