// Stand-in for o.mayFillRequest, a renamed copy of Kotlin standard-library text functions; each member hands
// on to the kotlin.text function that its callers use it as.
package o;

import kotlin.text.StringsKt;

public final class mayFillRequest {
    /** startsWith(prefix, ignoreCase) */
    public static boolean NEJ1SK1WXIGI7EY(CharSequence text, CharSequence prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** contains(other, ignoreCase) */
    public static boolean Z4K9SJMC9DD3EH5(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** substringAfterLast(delimiter, missingDelimiterValue) */
    public static String FSLKC40QWRL40YE(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }
}
