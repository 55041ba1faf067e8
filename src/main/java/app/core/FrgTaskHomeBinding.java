/*
 * Gives frg_task_home's root view a binding that never binds variables.
 */
package app.core;

import android.view.View;

/**
 * Binding of frg_task_home.
 */
public class FrgTaskHomeBinding extends LayoutBinding {

    public FrgTaskHomeBinding(View root) {
        super(root);
    }
}
