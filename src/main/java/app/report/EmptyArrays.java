package app.report;

public final class EmptyArrays {
    public static final String[] STRINGS = new String[0];
}
