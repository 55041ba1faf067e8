/*
 * Gives act_task_mngr's root view a binding that never binds variables.
 */
package app.core;

import android.view.View;

/**
 * Binding of act_task_mngr.
 */
public class ActTaskMngrBinding extends LayoutBinding {

    public ActTaskMngrBinding(View root) {
        super(root);
    }
}
