/*
 * Gives a layout's root a ViewDataBinding whose hooks all do nothing, so each layout subclass
 * needs only a constructor.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that binds no variables: it only keeps the root view.
 */
public class LayoutBinding extends ViewDataBinding {

    public LayoutBinding(View root) {
        super(root);
    }

    /**
     * There is nothing to push into the views, because no variable is ever stored.
     */
    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returning false tells data binding that this layout knows no variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
