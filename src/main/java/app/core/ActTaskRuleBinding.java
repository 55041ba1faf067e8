/*
 * Gives act_task_rule's root view a binding that never binds variables.
 */
package app.core;

import android.view.View;

/**
 * Binding of act_task_rule.
 */
public class ActTaskRuleBinding extends LayoutBinding {

    public ActTaskRuleBinding(View root) {
        super(root);
    }
}
