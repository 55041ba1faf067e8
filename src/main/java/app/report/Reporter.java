package app.report;

/**
 * Makes reports; {@link ReporterImpl} is the app's.
 */
public interface Reporter {
    void report(boolean handled, ReportCallback callback);
}
