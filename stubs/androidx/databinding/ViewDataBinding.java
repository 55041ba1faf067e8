// Stand-in for androidx.databinding (ViewDataBinding, the data binding runtime); no registry here serves that library.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated bindings: keeps the root view, finds the bound views of a layout and runs
 * the subclass's executeBindings on the main looper when a rebind is requested. No property
 * callbacks can be registered here, so notifyPropertyChanged has no one to tell.
 */
public abstract class ViewDataBinding {
    private final View root;
    private boolean rebindPending;
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPending = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Collects the layout's bound views into count slots: slot 0 for the root when its tag starts
     * with "layout/", slot N for a view tagged "binding_N", and ids' value for a view whose id is
     * a key of ids. Walks the whole tree under root.
     */
    protected static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        Object[] slots = new Object[count];
        collect(root, root, slots, ids);
        return slots;
    }

    private static void collect(View root, View view, Object[] slots, SparseIntArray ids) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        if (text != null && view == root && text.startsWith("layout/")) {
            slots[0] = view;
        } else if (text != null && text.startsWith("binding_")) {
            slots[Integer.parseInt(text.substring("binding_".length()))] = view;
        } else if (ids != null && view.getId() != View.NO_ID) {
            int index = ids.get(view.getId(), -1);
            if (index >= 0 && slots[index] == null) {
                slots[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(root, group.getChildAt(i), slots, ids);
            }
        }
    }

    /** Posts one executeBindings pass to the main looper unless one is already waiting. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        new Handler(Looper.getMainLooper()).post(rebind);
    }

    /** Runs executeBindings now, on the calling thread. */
    public void executePendingBindings() {
        executeBindings();
    }

    /** Tells registered property callbacks that fieldId changed; none can be registered here. */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);
}
