/*
 * Turns stored timestamp text into a Date and reports any failure as null, never by throwing.
 */
package app.report;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the subscription's times, written as "yyyy-MM-dd HH:mm:ss" in the device's time zone.
 */
public final class DateUtil {

    /**
     * @return the date, or null when the text is null or not in that format
     */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe;
            // parsing is lenient, so out-of-range fields roll over, and text after a full match is
            // ignored.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
