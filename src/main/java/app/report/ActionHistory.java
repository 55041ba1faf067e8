package app.report;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Keeps a short, newest-first list of the activities where nodes were acted on. Every access goes
 * through lock.
 */
public final class ActionHistory {
    public static ActionEntry current;
    public static final Object lock = new Object();
    public static final LinkedList<ActionEntry> history = new LinkedList<>();

    public static void record(AccessibilityNodeInfo accessibilityNodeInfo, String str) {
        // A null node records nothing. An empty activity name is stored as "unknown_act".
        if (accessibilityNodeInfo == null) {
            return;
        }
        synchronized (lock) {
            if (TextUtils.isEmpty(str)) {
                str = "unknown_act";
            }
            ActionEntry actionEntry = current;
            // Repeat actions in the same activity only raise the count. The node summary is filled
            // at most once, while it is still empty.
            if (actionEntry != null && str.equals(actionEntry.data.activityName)) {
                current.count++;
                if (TextUtils.isEmpty(current.data.nodeSummary)) {
                    current.add(accessibilityNodeInfo);
                }
                return;
            }
            current = new ActionEntry(str);
            current.add(accessibilityNodeInfo);
            LinkedList<ActionEntry> linkedList = history;
            // Keeps the first three entries and then adds the new one, so the list never exceeds
            // four. For example, five entries are trimmed to three, then grow to four.
            if (linkedList.size() > 3) {
                Iterator<ActionEntry> it = linkedList.iterator();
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
            String str = "";
            LinkedList<ActionEntry> linkedList = history;
            if (linkedList != null) {
                // Returns "" if serialisation throws.
                try {
                    str = JsonHelper.get().toJson(linkedList);
                } catch (Exception unused) {
                }
            }
            return str;
        }
    }
}
