/*
 * Passes the given root view to LayoutBinding and adds no members of its own.
 */
package app.core;

import android.view.View;

/**
 * Binding of rv_iv_app.
 */
public class RvIvAppBinding extends LayoutBinding {

    public RvIvAppBinding(View root) {
        super(root);
    }
}
