/*
 * Gives act_dir_mgn's root view a binding that never binds variables.
 */
package app.core;

import android.view.View;

/**
 * Binding of act_dir_mgn.
 */
public class ActDirMgnBinding extends LayoutBinding {

    public ActDirMgnBinding(View root) {
        super(root);
    }
}
