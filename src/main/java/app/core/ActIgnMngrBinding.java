/*
 * Gives act_ign_mngr's root view a binding that never binds variables.
 */
package app.core;

import android.view.View;

/**
 * Binding of act_ign_mngr.
 */
public class ActIgnMngrBinding extends LayoutBinding {

    public ActIgnMngrBinding(View root) {
        super(root);
    }
}
