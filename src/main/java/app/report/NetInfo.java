package app.report;

/**
 * The "net" record of a report: the network type and its connection state.
 */
public final class NetInfo extends TextRecord {
    public String type;
    public String state;
}
