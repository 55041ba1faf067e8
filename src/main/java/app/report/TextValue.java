package app.report;

/**
 * A text to match; of(null) is null, so an absent text stays out of the rule.
 */
public final class TextValue extends NodeBase {

    public String value;

    public static TextValue of(String text) {
        if (text == null) {
            return null;
        }
        TextValue v = new TextValue();
        v.value = text;
        return v;
    }
}
