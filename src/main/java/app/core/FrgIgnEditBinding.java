/*
 * Gives frg_ign_edit's root view a binding that never binds variables.
 */
package app.core;

import android.view.View;

/**
 * Binding of frg_ign_edit.
 */
public class FrgIgnEditBinding extends LayoutBinding {

    public FrgIgnEditBinding(View root) {
        super(root);
    }
}
