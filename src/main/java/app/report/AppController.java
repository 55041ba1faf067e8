package app.report;

/**
 * What a task reports to while it works on the screen; Settings is the app's one.
 */
public interface AppController {
}
