/*
 * Keeps a short, newest-first log of the nodes acted on, grouped by activity, and turns it into
 * JSON on request. Every read and write of the shared static state happens under one lock, so
 * recording from a task thread and dumping for saving do not interleave. A new entry is started
 * only when the activity name changes from that of the newest entry.
 */
package app.report;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Iterator;
import java.util.LinkedList;

public final class ActionHistory {
    /**
     * Newest entry, also the head of history; repeat actions in the same activity add to its count
     * instead of adding a new entry.
     */
    public static ActionEntry current;
    public static final Object lock = new Object();
    public static final LinkedList<ActionEntry> history = new LinkedList<>();

    public static void record(AccessibilityNodeInfo node, String activityName) {
        // A null node is dropped before the lock is taken, so nothing is counted for it.
        if (node == null) {
            return;
        }
        synchronized (lock) {
            if (TextUtils.isEmpty(activityName)) {
                activityName = "unknown_act";
            }
            // Only the newest entry is compared, so returning to an earlier activity starts a
            // fresh entry rather than reusing the old one.
            if (current != null && activityName.equals(current.data.activityName)) {
                current.count++;
                // The node is attached again only when no summary was stored yet, so the first
                // usable node for the activity is kept.
                if (TextUtils.isEmpty(current.data.nodeSummary)) {
                    current.add(node);
                }
                return;
            }
            current = new ActionEntry(activityName);
            current.add(node);
            // Trims to three entries before adding the new head, so history never holds more than
            // four. With entries A,B,C,D, the fourth (D) is removed, then the new entry goes in
            // front: new,A,B,C.
            if (history.size() > 3) {
                Iterator<ActionEntry> it = history.iterator();
                int i = 1;
                while (it.hasNext()) {
                    it.next();
                    if (i > 3) {
                        it.remove();
                    }
                    i += 1;
                }
            }
            history.addFirst(current);
        }
    }

    public static String dumpHistory() {
        synchronized (lock) {
            String json = "";
            if (history != null) {
                try {
                    // A serialization failure is swallowed and the empty string is returned
                    // instead.
                    json = JsonHelper.get().toJson(history);
                } catch (Exception unused) {
                }
            }
            return json;
        }
    }
}
