/*
 * A mutable rule value. Every constructor routes to the six-argument one, so count is always given
 * explicitly and condition starts at 0 until prepareRule runs.
 */
package app.report;

/**
 * How to find the close node of one ad window: className lists the node classes split by ';',
 * text is the node text (two alternatives split by '|', see {@link NodeUtils#firstPart}), viewIds
 * the short view ids. delay is waited before the scan starts, timeout bounds the scan (both in
 * ms), count is the number of clicks the rule asks for. The two ints of the short constructor are
 * the delay and the timeout. condition is set by {@link BaseTask#prepareRule}.
 */
public final class ClickRule {
    public String className;
    public String text;
    public String viewIds;
    public long delay;
    public long timeout;
    /**
     * The initializer is overwritten by each constructor, which sets count to 1 or to the value
     * passed.
     */
    public int count = 1;
    /** The largest side in pixels of a node taken as a close button; 0 when text or ids decide. */
    public int condition;

    /**
     * The argument order differs from the full constructor: (500, 3000, ...) waits half a second
     * and then scans for three seconds.
     */
    public ClickRule(int delay, int timeout, String className, String text, String viewIds) {
        this(className, text, viewIds, delay, timeout, 1);
    }

    /**
     * A text-only rule with no view ids, no delay, a timeout of 0 and one click.
     */
    public ClickRule(String className, String text) {
        this(className, text, null, 0L, 0L, 1);
    }

    /**
     * The long values are stored unchanged, with no check; a negative delay is skipped by begin
     * because begin only waits when delay is above 0.
     */
    public ClickRule(String className, String text, String viewIds, long delay, long timeout, int count) {
        this.className = className;
        this.text = text;
        this.viewIds = viewIds;
        this.delay = delay;
        this.timeout = timeout;
        this.count = count;
    }
}
