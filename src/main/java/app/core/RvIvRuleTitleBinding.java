/*
 * Passes the given root view to LayoutBinding and adds no members of its own.
 */
package app.core;

import android.view.View;

/**
 * Binding of rv_iv_rule_title.
 */
public class RvIvRuleTitleBinding extends LayoutBinding {

    public RvIvRuleTitleBinding(View root) {
        super(root);
    }
}
