/*
 * Gives frg_simple_edit's root view a binding that never binds variables.
 */
package app.core;

import android.view.View;

/**
 * Binding of frg_simple_edit.
 */
public class FrgSimpleEditBinding extends LayoutBinding {

    public FrgSimpleEditBinding(View root) {
        super(root);
    }
}
