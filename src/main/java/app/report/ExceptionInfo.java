package app.report;

/**
 * The "exception" record of a handled error: the exception class name and its message.
 */
public final class ExceptionInfo extends TextRecord {
    public String type;
    public String message;
}
