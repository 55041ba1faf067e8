package app.report;

/**
 * Base of launchers that start something for a result.
 */
public abstract class ResultLauncher {
}
