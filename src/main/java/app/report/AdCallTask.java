/*
 * Runnable that passes a stored action and target to the settings' onAdCall when run, so the call
 * can be handed to another thread or queue.
 */
package app.report;

import me.app.automation.Settings;

public final class AdCallTask implements Runnable {
    public final Settings settings;
    public final String action;
    public final String target;

    public AdCallTask(Settings settings, String action, String target) {
        this.settings = settings;
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        this.settings.onAdCall(this.action, this.target);
    }
}
