package o;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Presized collections for {@link getComposition}. */
public final class lambdastatic0 {
    private lambdastatic0() {
    }

    /** An empty set that holds the expected number of elements without growing. */
    public static <T> Set<T> EXC8CAQJWWOPMBX(int expectedSize) {
        return new LinkedHashSet<>(expectedSize < 3 ? expectedSize + 1 : (int) Math.ceil(expectedSize / 0.75));
    }

    /** An empty list with room for the given number of elements. */
    public static <T> List<T> DHINXF0HSSLSGNR(int size) {
        return new ArrayList<>(size);
    }
}
