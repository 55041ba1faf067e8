/*
 * Gives the same colour at every position: black at alpha 0x1F, about 12% opaque.
 */
package app.report;

/**
 * Colour of the line under a row: light grey.
 */
public class DividerColorProvider {

    public int dividerColor(int position) {
        return 0x1F000000;
    }
}
