package com.dalsalio.TrustDefender.collectors;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Text helpers of the agent: emptiness checks, capping, joining, and SHA-256 hashes of values that are not sent in clear. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static boolean hasText(String value) {
        return isNotBlank(value);
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }

    /** The value trimmed, or "" for null. */
    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    /** At most maxLength characters of the value; null stays null. */
    public static String truncate(String value, int maxLength) {
        return value == null || value.length() <= maxLength ? value : value.substring(0, maxLength);
    }

    /** The items joined by the separator, empty ones left out when skipEmpty. */
    public static String join(Collection<String> items, String separator, boolean skipEmpty) {
        StringBuilder joined = new StringBuilder();
        for (String item : items) {
            if (skipEmpty && isEmpty(item)) {
                continue;
            }
            if (joined.length() > 0) {
                joined.append(separator);
            }
            joined.append(item);
        }
        return joined.toString();
    }

    public static String joinWithSeparator(Collection<String> items, String separator) {
        return join(items, separator, false);
    }

    /** The trimmed, non-empty parts of the line between delimiters. */
    public static List<String> splitByDelimiter(String line, String delimiter) {
        List<String> parts = new ArrayList<>();
        for (String part : line.split(java.util.regex.Pattern.quote(delimiter))) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    /** Lower-case hex SHA-256 of the bytes. */
    public static String hash(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hash(String value) {
        return value == null ? null : hashString(value);
    }

    public static String hashToHex(byte[] bytes) {
        return hash(bytes);
    }

    public static String hashString(String value) {
        return hash(value.getBytes(StandardCharsets.UTF_8));
    }

    /** A device identifier as it may be reported: its hash, never the value itself. */
    public static String sanitize(String value) {
        return isEmpty(value) ? value : hashString(value);
    }
}
