// Stand-in for o.ProgressiveStringDecoder, a renamed copy of the Kotlin standard library's mapOf(vararg pairs).
package o;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class ProgressiveStringDecoder {
    @SafeVarargs
    public static <K, V> Map<K, V> mapOfPairs(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
