package common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import o.ClonablePredicate;

/**
 * A store over a copy of a collection that returns the entries a predicate accepts.
 */
public class CollectionStore<T> {
    private final List<T> entries;

    public CollectionStore(Collection<T> collection) {
        this.entries = new ArrayList<>(collection);
    }

    public Collection<T> getMatches(ClonablePredicate<T> selector) {
        List<T> matches = new ArrayList<>();
        for (T entry : entries) {
            if (selector.test(entry)) {
                matches.add(entry);
            }
        }
        return matches;
    }
}
