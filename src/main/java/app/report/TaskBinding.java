/*
 * Launcher that holds the registry, key and result contract it was built with; all three are fixed
 * at construction.
 */
package app.report;

public final class TaskBinding extends ResultLauncher {
    public final androidx.activity.result.ActivityResultRegistry registry;
    public final String key;
    public final ResultContract contract;

    public TaskBinding(androidx.activity.result.ActivityResultRegistry registry, String key, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
