// Stand-in for common.Pairs, a renamed copy of the Kotlin standard library's pair builder (`a to b`).
package common;

import kotlin.Pair;

public final class Pairs {
    private Pairs() {
    }

    public static <A, B> Pair<A, B> create(A first, B second) {
        return new Pair<>(first, second);
    }
}
