/*
 * Gives act_subscribe's root view a binding that never binds variables.
 */
package app.core;

import android.view.View;

/**
 * Binding of act_subscribe.
 */
public class ActSubscribeBinding extends LayoutBinding {

    public ActSubscribeBinding(View root) {
        super(root);
    }
}
