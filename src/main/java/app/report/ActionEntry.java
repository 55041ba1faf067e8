/*
 * Records one activity's count and the latest node summary; the JsonKey names give the field names
 * used when it is serialised.
 */
package app.report;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * One entry of {@link ActionHistory}: the activity, a summary of the first node acted on there
 * ("class|view id|text|bounds") and how many actions it saw.
 */
public final class ActionEntry {
    @JsonKey("data")
    public final Data data = new Data();
    @JsonKey("count")
    public int count = 1;

    public ActionEntry(String activityName) {
        data.activityName = activityName;
    }

    /**
     * Each call replaces the summary, so it holds the node passed most recently, and count is left
     * alone.
     */
    public void add(AccessibilityNodeInfo node) {
        Rect bounds = new Rect();
        node.getBoundsInScreen(bounds);
        // Null parts print as "null"; for example a Button with id a:id/close, text X and bounds
        // 0,0 to 64,64 gives "android.widget.Button|a:id/close|X|[0,0][64,64]".
        data.nodeSummary = node.getClassName() + "|" + node.getViewIdResourceName() + "|" + node.getText() + "|" + bounds.toShortString();
    }

    public static final class Data {
        @JsonKey("act")
        public String activityName;
        @JsonKey("node")
        public String nodeSummary;
    }
}
