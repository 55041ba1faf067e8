/*
 * Passes the given root view to LayoutBinding and adds no members of its own.
 */
package app.core;

import android.view.View;

/**
 * Binding of rv_iv_subscribe_app.
 */
public class RvIvSubscribeAppBinding extends LayoutBinding {

    public RvIvSubscribeAppBinding(View root) {
        super(root);
    }
}
