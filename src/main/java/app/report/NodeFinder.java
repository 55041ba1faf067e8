package app.report;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Finding nodes under a window root, and the text comparisons the string helpers rest on.
 */
public final class NodeFinder {
    /** Trees deeper than this are not walked further. */
    private static final int MAX_DEPTH = 50;

    /**
     * Adds, in depth-first order, each node under root (root included) whose class is one of
     * classNames (split by ';'; every class when empty), or whose short view id is inside viewIds (ignoring case)
     * or whose text matches text, so a rule's id or text finds its node whatever class it reports.
     */
    public static void collect(List out, AccessibilityNodeInfo root, String classNames, String viewIds, String text, int depth) {
        if (root == null || depth > MAX_DEPTH) {
            return;
        }
        String shortId = NodeUtils.shortId(root.getViewIdResourceName());
        if (TextUtils.isEmpty(classNames) || Arrays.asList(classNames.split(";")).contains(String.valueOf(root.getClassName()))
                || (!TextUtils.isEmpty(viewIds) && StringUtils.containsIgnoreCase(viewIds, shortId))
                || (!TextUtils.isEmpty(text) && matchesText(root, NodeUtils.firstPart(text), NodeUtils.secondPart(text)))) {
            out.add(root);
        }
        for (int i = 0; i < root.getChildCount(); i++) {
            collect(out, root.getChild(i), classNames, viewIds, text, depth + 1);
        }
    }

    /**
     * True when the node's text or content description contains either non-empty part.
     */
    public static boolean matchesText(AccessibilityNodeInfo node, String first, String second) {
        return contains(node.getText(), first) || contains(node.getText(), second)
                || contains(node.getContentDescription(), first) || contains(node.getContentDescription(), second);
    }

    private static boolean contains(CharSequence text, String part) {
        return text != null && !TextUtils.isEmpty(part) && text.toString().contains(part);
    }

    /**
     * True when the node's view id, short view id or text is one of the ignored entries.
     */
    public static boolean isIgnored(Set<String> ignored, AccessibilityNodeInfo node) {
        if (ignored == null || ignored.isEmpty()) {
            return false;
        }
        String viewId = node.getViewIdResourceName();
        return (viewId != null && (ignored.contains(viewId) || ignored.contains(NodeUtils.shortId(viewId))))
                || (node.getText() != null && ignored.contains(node.getText().toString()));
    }

    /**
     * Enables or disables the view and all its descendants.
     */
    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    public static int indexOf(CharSequence cs, CharSequence search, int start) {
        return cs.toString().indexOf(search.toString(), start);
    }

    /**
     * Compares cs[csStart, csStart + length) with other[0, length).
     */
    public static boolean regionMatches(int csStart, int length, CharSequence cs, CharSequence other, boolean ignoreCase) {
        return cs.toString().regionMatches(ignoreCase, csStart, other.toString(), 0, length);
    }
}
