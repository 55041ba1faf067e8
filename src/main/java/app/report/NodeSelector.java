package app.report;

import java.util.List;

/**
 * What a step matches besides its own id and text: the node's class, its parent, the parent's
 * children and its own children.
 */
public final class NodeSelector extends NodeBase {

    public String id;
    public String text;
    public String className;
    public NodeSnapshot parent;
    public List<NodeSnapshot> parentChildren;
    public List<NodeSnapshot> children;
}
