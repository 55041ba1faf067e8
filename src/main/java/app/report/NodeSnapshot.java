package app.report;

/**
 * One neighbouring node in a NodeSelector: names, drawing order, size and its side of the screen
 * centre.
 */
public final class NodeSnapshot extends NodeBase {

    public TextValue className;
    public String id;
    public TextValue text;
    public int drawingOrder;
    public int width;
    public int height;
    public boolean aboveCenter;
    public boolean belowCenter;
    public boolean leftOfCenter;
    public boolean rightOfCenter;
}
