package app.report;

/**
 * Implemented by anything that can supply the u2bb_2 registry a TaskBinding holds.
 */
public interface RegistryHolder{
    androidx.activity.result.u2bb_2 getRegistry();
}
