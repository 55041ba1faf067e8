package app.report;

import java.io.File;

/**
 * Told when a report is done. This one does nothing; override {@link #onReported(File)} to act.
 */
public class ReportCallback {
    /**
     * @param report the written report file, or null when it could not be written
     */
    public void onReported(File report) {
    }
}
