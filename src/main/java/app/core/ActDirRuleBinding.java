/*
 * Gives act_dir_rule's root view a binding that never binds variables.
 */
package app.core;

import android.view.View;

/**
 * Binding of act_dir_rule.
 */
public class ActDirRuleBinding extends LayoutBinding {

    public ActDirRuleBinding(View root) {
        super(root);
    }
}
