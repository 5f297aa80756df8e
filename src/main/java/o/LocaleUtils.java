package o;

import android.text.TextUtils;

import java.util.Locale;

/**
 * anything related to locale.
 */
public final class LocaleUtils {

    private static final String ARABIC_SCRIPT = "Arab";
    private static final String HEBREW_SCRIPT = "Hebr";
    private static final Locale EMPTY_LOCALE = new Locale("", "");

    /**
     * Escape string so it can be used as text in an HTML document. Passes the string to TextUtils for HTML escaping.
     *
     * @param text to escape
     * @return escaped string
     */
    public static String escapeHtml(final String text) {
        return TextUtils.htmlEncode(text);
    }

    /**
     * Gets layout direction for locale using {@code TextUtils.getLayoutDirectionFromLocale}.
     *
     * @param locale the locale.
     * @return the layout direction.
     */
    public static int getLayoutDirection(final Locale locale) {
        return LayoutDirectionApi17.fromLocale(locale);
    }

    /**
     * Checks for rtl directionality of the locale's display name.
     *
     * @param locale the locale.
     * @return 1 for rtl and 0 otherwise.
     */
    private static int isRtlLocale(final Locale locale) {
        // Only the first character of the locale's name, written in that locale, is checked; an
        // empty name throws StringIndexOutOfBoundsException.
        final byte bidiDirection = Character.getDirectionality(locale.getDisplayName(locale).charAt(0));

        // Both plain and Arabic right-to-left classes count; any other first character, including
        // digits and punctuation, gives 0.
        return bidiDirection == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                || bidiDirection == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC ? 1 : 0;
    }

    private LocaleUtils() {

    }

    /**
     * Wraps the TextUtils layout direction lookup.
     */
    static class LayoutDirectionApi17 {

        private LayoutDirectionApi17() {

        }

        /**
         * Returns the framework's View layout direction constant for the locale.
         */
        static int fromLocale(final Locale locale) {
            return TextUtils.getLayoutDirectionFromLocale(locale);
        }
    }

}
