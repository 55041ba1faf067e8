/*
 * Passes the given root view to LayoutBinding and adds no members of its own.
 */
package app.core;

import android.view.View;

/**
 * Binding of rv_iv_act_name.
 */
public class RvIvActNameBinding extends LayoutBinding {

    public RvIvActNameBinding(View root) {
        super(root);
    }
}
