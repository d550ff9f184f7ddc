package com.ixdalia.utils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Text checks used by the forms, and joining of lists for display.
 */
public class StringUtils {

    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isNullOrEmpty(String text) {
        // Whitespace-only text counts as empty.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    /**
     * True when the text has at least the given number of characters.
     */
    public static boolean isLengthSatisfy(String text, int minLength) {
        // The length is counted untrimmed, so spaces count toward the minimum.
        return text != null && text.length() >= minLength;
    }

    public static boolean isEqual(String first, String second, boolean caseSensitive) {
        if (first == null || second == null) {
            // Two nulls are equal; a null and a string never are.
            return first == second;
        }
        return caseSensitive ? first.equals(second) : first.equalsIgnoreCase(second);
    }

    /**
     * Joins the items with the separator; a null list gives an empty string.
     */
    public static String join(List<String> items, String separator) {
        return items == null ? "" : String.join(separator, items);
    }
}
