/*
 * Plain fields, filled by whoever builds the app section of a report.
 */
package app.report;

/**
 * The "app" record of a report: the package name and its version name.
 */
public final class AppInfo extends TextRecord {
    public String id;
    public String version;
}
