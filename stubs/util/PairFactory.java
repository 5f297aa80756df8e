// Stand-in for util.PairFactory, a renamed copy of the Kotlin standard library's pair builder (`a to b`).
package util;

import kotlin.Pair;

public final class PairFactory {
    public static <A, B> Pair<A, B> create(A first, B second) {
        return new Pair<>(first, second);
    }
}
