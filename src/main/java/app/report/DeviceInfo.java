/*
 * Plain fields, filled by whoever builds the device section of a report.
 */
package app.report;

/**
 * The "device" record of a report: the maker and the model name.
 */
public final class DeviceInfo extends TextRecord {
    public String manufacturer;
    public String model;
}
