// Stand-in for util.mayFillRequest, a renamed copy of Kotlin standard-library text functions; each member hands
// on to the kotlin.text function that its callers use it as.
package util;

import kotlin.text.StringsKt;

public final class mayFillRequest {
    private mayFillRequest() {
    }

    /** isBlank() */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
