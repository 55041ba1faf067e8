/*
 * Passes the given root view to LayoutBinding and adds no members of its own.
 */
package app.core;

import android.view.View;

/**
 * Binding of rv_iv_ba_jie_task_app.
 */
public class RvIvBaJieTaskAppBinding extends LayoutBinding {

    public RvIvBaJieTaskAppBinding(View root) {
        super(root);
    }
}
