// Stand-in for common.Maps, a renamed copy of the Kotlin standard library's mapOf(pairs).
package common;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class Maps {
    private Maps() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> of(Pair<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
