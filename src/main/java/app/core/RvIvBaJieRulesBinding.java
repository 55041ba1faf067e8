/*
 * Passes the given root view to LayoutBinding and adds no members of its own.
 */
package app.core;

import android.view.View;

/**
 * Binding of rv_iv_ba_jie_rules.
 */
public class RvIvBaJieRulesBinding extends LayoutBinding {

    public RvIvBaJieRulesBinding(View root) {
        super(root);
    }
}
