/*
 * Passes the given root view to LayoutBinding and adds no members of its own.
 */
package app.core;

import android.view.View;

/**
 * Binding of rv_iv_subscribe_info.
 */
public class RvIvSubscribeInfoBinding extends LayoutBinding {

    public RvIvSubscribeInfoBinding(View root) {
        super(root);
    }
}
