package app.report;

/**
 * Implemented by anything that can supply the ActivityResultRegistry a TaskBinding holds.
 */
public interface RegistryHolder{
    androidx.activity.result.ActivityResultRegistry getRegistry();
}
