package app.report;

/**
 * The "os" record of a report: the system name (e.g. "Android") and its release.
 */
public final class OsInfo extends TextRecord {
    public String name;
    public String version;
}
