package app.report;

/**
 * The "sdk" record of a report: the reporting library's name and version.
 */
public final class SdkInfo extends TextRecord {
    public String name;
    public String version;
}
