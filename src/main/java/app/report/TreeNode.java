/*
 * Node of a layout tree: the no-argument constructor makes a root at depth -1, each child
 * constructor adds one to its parent's depth, and setChildren stores each child's position and
 * sibling count.
 */
package app.report;

import java.util.List;

/**
 * 布局项目实现细节
 */
public final class TreeNode {

    public final int depth;
    public boolean marked;
    public Object value;
    public TreeNode parent;
    public me.app.xad.floaty.NodeInfo info;
    public List<TreeNode> children;

    public int index;
    public int size;

    public TreeNode(Object value, TreeNode parent) {
        this.value = value;
        this.parent = parent;
        // parent must be non-null.
        this.depth = parent.depth + 1;
    }

    public TreeNode() {
        this.depth = -1;
    }

    public final void setChildren(List<TreeNode> children) {
        this.children = children;
        final int size = children.size();
        for (int i = 0; i < size; i++) {
            TreeNode node = children.get(i);
            node.size = size;
            node.index = i;
        }
    }

}
