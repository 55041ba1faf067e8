/*
 * A one-method callback that CheckBoxBindings calls on every change of a box.
 */
package app.report;

/**
 * Called by a bound view when the user changes it.
 */
public interface BindingCallback {
    void onChange();
}
