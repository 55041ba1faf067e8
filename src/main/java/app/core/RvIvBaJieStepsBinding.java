/*
 * Passes the given root view to LayoutBinding and adds no members of its own.
 */
package app.core;

import android.view.View;

/**
 * Binding of rv_iv_ba_jie_steps.
 */
public class RvIvBaJieStepsBinding extends LayoutBinding {

    public RvIvBaJieStepsBinding(View root) {
        super(root);
    }
}
