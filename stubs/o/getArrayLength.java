// Stand-in for o.getArrayLength, a renamed copy of Kotlin standard-library sequence functions; each member
// hands on to the kotlin.sequences function that its callers use it as.
package o;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class getArrayLength {
    /** take(n) */
    public static <T> Sequence<T> Z4K9SJMC9DD3EH5(Sequence<? extends T> sequence, int n) {
        return SequencesKt.take((Sequence<T>) sequence, n);
    }

    /** lastOrNull() */
    public static <T> T markSupported(Sequence<? extends T> sequence) {
        return SequencesKt.lastOrNull(sequence);
    }
}
