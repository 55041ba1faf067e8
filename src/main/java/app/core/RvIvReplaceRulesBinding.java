/*
 * Passes the given root view to LayoutBinding and adds no members of its own.
 */
package app.core;

import android.view.View;

/**
 * Binding of rv_iv_replace_rules.
 */
public class RvIvReplaceRulesBinding extends LayoutBinding {

    public RvIvReplaceRulesBinding(View root) {
        super(root);
    }
}
