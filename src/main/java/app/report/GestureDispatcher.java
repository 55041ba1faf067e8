package app.report;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Set;

/**
 * Where a task reads the screen from: the root of the active window, and the nodes that the
 * exception rules of a package leave alone in an activity (view ids or texts, see
 * {@link NodeFinder#isIgnored}).
 */
public interface GestureDispatcher {

    AccessibilityNodeInfo getRootInActiveWindow();

    Set<String> ignoredNodes(String packageName, String activityName);
}
