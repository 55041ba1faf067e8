package app.report;

/**
 * The "user" record of a report: the user's id and name.
 */
public final class UserInfo extends TextRecord {
    public String id;
    public String name;
}
