// Stand-in for o.PairFactory, a renamed copy of the Kotlin standard library's pair builder (`a to b`).
package o;

import kotlin.Pair;

public final class PairFactory {
    public static <A, B> Pair<A, B> pairOf(A first, B second) {
        return new Pair<>(first, second);
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }

    public static <A, B> Pair<A, B> create(A first, B second) {
        return new Pair<>(first, second);
    }
}
