/*
 * A single shared instance that answers whether AA's static application context has been set yet.
 */
package app.report;

import me.app.automation.AA;

/**
 * Whether the app is up: it runs once the application has been created and holds its context.
 */
public final class AppState {
    private static final AppState INSTANCE = new AppState();

    public static AppState getInstance() {
        return INSTANCE;
    }

    public boolean isRunning() {
        return AA.appContext != null;
    }
}
