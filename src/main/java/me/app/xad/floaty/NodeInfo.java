package me.app.xad.floaty;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A captured copy of one accessibility node and its subtree, kept after the live node is gone.
 * The nine attribute fields are read by name through NodeInfoView.FIELD_NAMES; bounds is written
 * "(left,top,right,bottom)" in screen coordinates.
 */
public final class NodeInfo {

    public String bounds;
    public String className;
    public boolean clickable;
    public String text;
    public String id;
    public boolean checked;
    public boolean selected;
    public int drawingOrder;
    public boolean scrollable;

    public final NodeInfo parent;
    private final Rect boundsInScreen = new Rect();
    private final List<NodeInfo> children = new ArrayList<>();

    /**
     * Copies node and, depth first, every child the node still returns; missing children are left out.
     */
    public NodeInfo(AccessibilityNodeInfo node, NodeInfo parent) {
        this.parent = parent;
        node.getBoundsInScreen(boundsInScreen);
        bounds = "(" + boundsInScreen.left + "," + boundsInScreen.top + "," + boundsInScreen.right + "," + boundsInScreen.bottom + ")";
        className = node.getClassName() == null ? null : node.getClassName().toString();
        clickable = node.isClickable();
        text = node.getText() == null ? null : node.getText().toString();
        id = node.getViewIdResourceName();
        checked = node.isChecked();
        selected = node.isSelected();
        drawingOrder = node.getDrawingOrder();
        scrollable = node.isScrollable();
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null) {
                children.add(new NodeInfo(child, this));
            }
        }
    }

    public Rect getBoundsInScreen() {
        return boundsInScreen;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public List<NodeInfo> getChildren() {
        return children;
    }
}
