package com.solrotra.client.framework.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Comment text escaping: characters the server can't store (the surrogate halves of emoji) travel as "\\uXXXX".
 */
public final class StringUtils {

    /**
     * A backslash, u and exactly four hex digits of either case; group 1 holds the digits.
     */
    private static final Pattern ESCAPED = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    private StringUtils() {
    }

    public static boolean needsEscape(char c) {
        return Character.isSurrogate(c);
    }

    public static String escape(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(String.format("\\u%04x", (int) text.charAt(i)));
        }
        return builder.toString();
    }

    public static String unescape(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = ESCAPED.matcher(text);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            // quoteReplacement stops a decoded backslash or dollar sign being read as a group
            // reference.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(
                    String.valueOf((char) Integer.parseInt(matcher.group(1), 16))));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /** The comment text for display. */
    public static String formatContent(String text) {
        return unescape(text);
    }
}
