/*
 * An immutable pair of text and a type code that tells the service how to read the text.
 */
package app.report;

/**
 * A message handed to the running accessibility service; type 66 carries a generated rule.
 */
public final class AppMessage {

    public final String text;
    public final int type;

    public AppMessage(String text, int type) {
        this.text = text;
        this.type = type;
    }
}
