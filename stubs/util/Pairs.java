// Stand-in for util.Pairs, a renamed copy of the Kotlin standard library's pair builder (`a to b`).
package util;

import kotlin.Pair;

public final class Pairs {
    private Pairs() {
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }
}
