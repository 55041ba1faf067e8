package app.report;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Null-safe string utility methods.
 */
public final class StringUtils {

    static {
        // Pattern for diacritical marks; compiled but not kept.
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    }

    /**
     * Returns whether or not the string is empty.
     * @param str String to check.
     * @return Whether or not the string is empty.
     */
    public static boolean isEmpty(final CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Returns whether or not there is a string with characters.
     * @param str String to check.
     * @return  Whether or not there is a string with characters.
     */
    public static boolean isNotEmpty(final CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * Checks if a CharSequence contains only digits.
     * @param str the String to check
     * @return  whether or not a CharSequence contains only digits.
     */
    public static boolean isDigits(final CharSequence str) {
        // Null or empty is not digits. Character.isDigit also accepts non-ASCII decimal digits, so
        // true does not mean every char is in '0'..'9'.
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0, sz = str.length() ; i < sz; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if a CharSequence contains another one.
     * @param str the String to check
     * @param searchStr the sequence to search for
     * @return  whether or not str contains searchStr; false if either is null.
     */
    public static boolean contains(final CharSequence str, final CharSequence searchStr) {
        if (str == null || searchStr == null) {
            return false;
        }
        return NodeFinder.indexOf(str, searchStr, 0) >= 0;
    }

    public static boolean equalsIgnoreCase(final CharSequence cs1, final CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        }
        if (cs1 == null || cs2 == null) {
            return false;
        }
        // Differing lengths are rejected before the case-insensitive comparison runs.
        if (cs1.length() != cs2.length()) {
            return false;
        }
        return NodeFinder.regionMatches(0, cs1.length(), cs1, cs2, true);
    }

    public static boolean equals(final CharSequence cs1, final CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        }
        if (cs1 == null || cs2 == null) {
            return false;
        }
        if (cs1.length() != cs2.length()) {
            return false;
        }
        // Two Strings use String.equals. Any other pair is compared char by char, so a String and
        // a StringBuilder with the same chars are equal.
        if (cs1 instanceof String && cs2 instanceof String) {
            return cs1.equals(cs2);
        }
        for (int i = 0, length = cs1.length(); i < length; i++) {
            if (cs1.charAt(i) != cs2.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    public static boolean startsWith(final CharSequence str, final CharSequence prefix, final boolean ignoreCase) {
        // Two nulls count as a match, while exactly one null does not.
        if (str == null || prefix == null) {
            return str == prefix;
        }
        final int preLen = prefix.length();
        if (preLen > str.length()) {
            return false;
        }
        return NodeFinder.regionMatches(0, preLen, str, prefix, ignoreCase);
	}

    public static boolean endsWith(final CharSequence str, final CharSequence suffix, final boolean ignoreCase) {
        if (str == null || suffix == null) {
            return str == suffix;
        }
        if (suffix.length() > str.length()) {
            return false;
        }
        // Compares the tail region: for "report.txt" and ".txt", the comparison starts at offset
        // 10 - 4 = 6.
        return NodeFinder.regionMatches(str.length() - suffix.length(), suffix.length(), str, suffix, ignoreCase);
    }

    /**
     * Checks if a CharSequence contains another one, ignoring case.
     * @param cs the sequence to check
     * @param searchCharSeq the sequence to search for
     * @return whether or not cs contains searchCharSeq; false if either is null.
     */
    public static boolean containsIgnoreCase(final CharSequence cs, final CharSequence searchCharSeq) {
         if (cs == null || searchCharSeq == null) {
             return false;
         }
         final int searchLen = searchCharSeq.length();
         // If the search text is longer than cs, end is negative and the loop never runs, giving
         // false.
         final int end = cs.length() - searchLen;
         for (int i = 0; i <= end; i++) {
             if (NodeFinder.regionMatches(i, searchLen, cs, searchCharSeq, true)) {
                 return true;
             }
         }
         return false;
     }

    /**
     * Compares two strings using the natural order, handling {@code null} references.
     * @param str1 - The one string.
     * @param str2 - The other string.
     * @return 0 if both are the same or equal, negative if str1 is null or less, positive otherwise.
     */
    public static int compareNullSafe(final String str1, final String str2) {
        if (str1 == str2) {
            return 0;
        }
        if (str1 == null) {
            return -1;
        }
        if (str2 == null) {
            return 1;
        }
        return str1.compareTo(str2);
    }

    /**
     * Removes every occurrence of a character from a string.
     * @param str - The input string.
     * @param remove - The character to remove.
     * @return The string without the character.
     */
    public static String remove(final String str, final char remove) {
        // Returns the same instance when there is nothing to remove.
        if (isEmpty(str) || str.indexOf(remove) == -1) {
            return str;
        }
        final char[] chars = str.toCharArray();
        int pos = 0;
        // Compacts in place: for "a-b-c" and '-', the kept chars fill positions 0..2 and pos ends
        // at 3, giving "abc".
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] != remove) {
                chars[pos++] = chars[i];
            }
        }
        return new String(chars, 0, pos);
    }

    /**
     * Returns null for null input and an empty array for an empty string. Runs of separators
     * produce no empty tokens, and leading or trailing separators are dropped. A multi-character
     * delimeter is a set of separator chars, not a sequence, so splitting "a,,b;c" on ",;" gives
     * a, b, c. delimeter must be non-null whenever str is non-empty.
     */
    public static String[] split(final String str, final String delimeter) {
        String[] result = null;
        if (str == null) {
            result = null;
        } else {
            final int length = str.length();
            if (length == 0) {
                result = EmptyArrays.STRINGS;
            } else {
                final List<String> list = new ArrayList<String>();
                int i = 0, start = 0;
                boolean match = false;
                int tok = 1;
                if (delimeter.length() == 1) {
                    final char sep = delimeter.charAt(0);
                    while (i < length) {
                        if (str.charAt(i) == sep) {
                            if (match) {
                                if (tok++ == -1) {
                                    i = length;
                                }
                                list.add(str.substring(start, i));
                                match = false;
                            }
                            start = ++i;
                            continue;
                        }
                        match = true;
                        i++;
                    }
                } else {
                    while (i < length) {
                        if (delimeter.indexOf(str.charAt(i)) >= 0) {
                            if (match) {
                                if (tok++ == -1) {
                                    i = length;
                                }
                                list.add(str.substring(start, i));
                                match = false;
                            }
                            start = ++i;
                            continue;
                        }
                        match = true;
                        i++;
                    }
                }
                if (match) {
                    list.add(str.substring(start, i));
                }
                result = list.toArray(EmptyArrays.STRINGS);
            }
        }
        return result;
    }

    /**
     * Removes every occurrence of searchString from text.
     */
    public static String replace(final String text, final String searchString) {
        // Null or empty text, or an empty search string, returns text unchanged.
        if (isEmpty(text) || isEmpty(searchString)) {
            return text;
        }
        int max = -1;
        int start = 0;
        int end = text != null ? NodeFinder.indexOf(text, searchString, start) : -1;
        if (end == -1) {
            return text;
        }
        int replLength = searchString.length();
        int increase = Math.max(0 - replLength, 0);
        increase *= max < 0 ? 16 : Math.min(max, 16);
        // The result is never longer than text, so text.length() is enough capacity.
        final StringBuilder buf = new StringBuilder(text.length() + increase);
        // Matches are removed left to right without overlap, so removing "aa" from "aaa" leaves
        // "a".
        while (end != -1) {
            buf.append(text, start, end).append("");
            start = end + replLength;
            if (--max == 0) {
                break;
            }
            end = NodeFinder.indexOf(text, searchString, start);
        }
        buf.append(text, start, text.length());
        return buf.toString();
    }
}
