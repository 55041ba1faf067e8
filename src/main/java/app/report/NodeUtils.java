package app.report;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Small readings of nodes and rules for the tasks. A rule text holds one or two alternatives split
 * by '|'.
 */
public final class NodeUtils {

    /**
     * The root of the active window, or null when there is none or it cannot be read.
     */
    public static AccessibilityNodeInfo getRoot(GestureDispatcher dispatcher) {
        try {
            return dispatcher.getRootInActiveWindow();
        } catch (Exception e) {
            return null;
        }
    }

    public static String firstPart(String text) {
        int i = text.indexOf('|');
        return i < 0 ? text : text.substring(0, i);
    }

    /**
     * The alternative after '|', or "" when the text has none.
     */
    public static String secondPart(String text) {
        int i = text.indexOf('|');
        return i < 0 ? "" : text.substring(i + 1);
    }

    /**
     * The part of a view id after ":id/" (the whole id when it has none); null for a node without id.
     */
    public static String shortId(String viewId) {
        if (TextUtils.isEmpty(viewId)) {
            return null;
        }
        int i = viewId.indexOf(":id/");
        return i < 0 ? viewId : viewId.substring(i + 4);
    }

    /**
     * True when a condition is set and the node is no wider and no taller than it, as a close
     * button is.
     */
    public static boolean matches(AccessibilityNodeInfo node, int condition) {
        if (condition <= 0) {
            return false;
        }
        Rect bounds = new Rect();
        node.getBoundsInScreen(bounds);
        return !bounds.isEmpty() && bounds.width() <= condition && bounds.height() <= condition;
    }
}
