package common;

import java.util.Collection;

/**
 * Initialises a store with the collection that it searches.
 */
public class CollectionStoreParameters implements StoreParameters {
    private final Collection<?> collection;

    public CollectionStoreParameters(Collection<?> collection) {
        this.collection = collection;
    }

    public Collection<?> getCollection() {
        return collection;
    }
}
