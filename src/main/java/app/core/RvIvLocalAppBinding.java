/*
 * Passes the given root view to LayoutBinding and adds no members of its own.
 */
package app.core;

import android.view.View;

/**
 * Binding of rv_iv_local_app.
 */
public class RvIvLocalAppBinding extends LayoutBinding {

    public RvIvLocalAppBinding(View root) {
        super(root);
    }
}
