/*
 * Gives act_tasks's root view a binding that never binds variables.
 */
package app.core;

import android.view.View;

/**
 * Binding of act_tasks.
 */
public class ActTasksBinding extends LayoutBinding {

    public ActTasksBinding(View root) {
        super(root);
    }
}
