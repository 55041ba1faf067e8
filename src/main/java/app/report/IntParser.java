package app.report;

public final class IntParser {

    /**
     * The number in text, or defValue when text is no int.
     */
    public static int parseOrDefault(String text, int defValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return defValue;
        }
    }
}
