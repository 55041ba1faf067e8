package app.report;

/**
 * Log target of the package lists.
 */
public interface Logger {
}
