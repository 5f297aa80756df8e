// Stand-in for o.zzbh, a renamed copy of the Kotlin standard library's listOf(vararg elements) and
// filterNotNull (au).
package o;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class zzbh {
    @SafeVarargs
    public static <T> List<T> DHINXF0HSSLSGNR(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> au(Iterable<? extends T> elements) {
        return CollectionsKt.filterNotNull(elements);
    }
}
