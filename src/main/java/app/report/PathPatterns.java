package app.report;

import java.util.regex.Pattern;

/**
 * Path patterns.
 */
public final class PathPatterns {
    /**
     * An absolute file path: "/" followed by non-empty names split by single "/".
     */
    public static final Pattern filePath = Pattern.compile("(/[^/\\x00]+)+");
}
