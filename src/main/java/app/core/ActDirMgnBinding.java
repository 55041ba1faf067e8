package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of act_dir_mgn; the layout binds no variables.
 */
public class ActDirMgnBinding extends ViewDataBinding {

    public ActDirMgnBinding(View root) {
        super(root);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean ﹶ(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
