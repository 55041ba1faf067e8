package app.report;

import java.util.ArrayList;

/**
 * The rule being made from an inspected node: its package, the node's class name and the rule,
 * whose single step createStep makes anew.
 */
public final class Record extends NodeBase {

    public String packageName;
    public String className;
    public RuleItem rule;

    public RuleItem currentRule() {
        return rule;
    }

    /**
     * Makes a fresh step the only step of the current rule (created on first use) for packageName.
     */
    public AdActionInfo createStep() {
        if (rule == null) {
            rule = new RuleItem();
        }
        rule.packageName = packageName;
        AdActionInfo step = new AdActionInfo();
        rule.steps = new ArrayList<>();
        rule.steps.add(step);
        return step;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
