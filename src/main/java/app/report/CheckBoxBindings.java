/*
 * Static adapters that tie a CompoundButton's checked state to bound values.
 */
package app.report;

import android.widget.CompoundButton;

/**
 * Check box adapters for the bindings.
 */
public final class CheckBoxBindings {

    public static void setChecked(CompoundButton view, boolean checked) {
        // Sets the box only when the value differs, so an equal value makes no call at all.
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /**
     * Calls the callback whenever the box is checked or unchecked.
     */
    public static void bindCheckListener(CompoundButton view, BindingCallback callback) {
        // Replaces any earlier listener; the new state is not passed on, so the callback has to
        // read the box itself.
        view.setOnCheckedChangeListener((button, isChecked) -> callback.onChange());
    }
}
