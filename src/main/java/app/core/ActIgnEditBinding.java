/*
 * Gives act_ign_edit's root view a binding that never binds variables.
 */
package app.core;

import android.view.View;

/**
 * Binding of act_ign_edit.
 */
public class ActIgnEditBinding extends LayoutBinding {

    public ActIgnEditBinding(View root) {
        super(root);
    }
}
