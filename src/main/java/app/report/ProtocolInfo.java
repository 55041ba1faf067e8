package app.report;

/**
 * The "protocol" record of a report: the report format's name and version.
 */
public final class ProtocolInfo extends TextRecord {
    public String name;
    public String version;
}
