/*
 * Builds an unmodifiable set by merging values from two lists of javax.inject providers: ones that
 * yield a single element and ones that yield a whole collection. A Builder collects the providers
 * and build() hands them to an instance. Each get() or buildSet() call then queries every provider
 * again and returns a new set.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class getComposition<T> implements addAnimatorPauseListener {

    private static final addAnimatorPauseListener<Set<Object>> EMPTY_SET_PROVIDER =
            addAnimatorUpdateListener.FSLKC40QWRL40YE(Collections.emptySet());

    private final List<javax.inject.Provider<T>> singleProviders;
    private final List<javax.inject.Provider<Collection<T>>> collectionProviders;

    public static <T> addAnimatorPauseListener<Set<T>> empty() {
        // The raw double cast lets one shared provider serve any T, since an empty set holds no
        // element of any type.
        return (addAnimatorPauseListener<Set<T>>) (addAnimatorPauseListener) EMPTY_SET_PROVIDER;
    }

    public static <T> Builder<T> builder(int singleProviderSize, int collectionProviderSize) {
        return new Builder<>(singleProviderSize, collectionProviderSize);
    }

    private getComposition(
            List<javax.inject.Provider<T>> singleProviders,
            List<javax.inject.Provider<Collection<T>>> collectionProviders) {
        this.singleProviders = singleProviders;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public Object get() {
        return buildSet();
    }

    public Set<T> buildSet() {
        // Counts elements up front: one per single provider plus each collection's size. With two
        // single providers and one collection of three, size is 5. Collection providers are called
        // before any single provider.
        int size = singleProviders.size();
        List<Collection<T>> collections = new ArrayList<>(collectionProviders.size());
        for (int i = 0, n = collectionProviders.size(); i < n; i++) {
            Collection<T> collection = collectionProviders.get(i).get();
            size += collection.size();
            collections.add(collection);
        }

        // Given the summed count, which is only an upper bound, because equal elements are kept
        // once in a Set.
        Set<T> result = lambdastatic0.EXC8CAQJWWOPMBX(size);
        for (int i = 0, n = singleProviders.size(); i < n; i++) {
            // Every element, whether single or from a collection, passes through
            // addValueCallback.NEJ1SK1WXIGI7EY before insertion.
            result.add(addValueCallback.NEJ1SK1WXIGI7EY(singleProviders.get(i).get()));
        }

        for (int i = 0, n = collections.size(); i < n; i++) {
            for (T element : collections.get(i)) {
                result.add(addValueCallback.NEJ1SK1WXIGI7EY(element));
            }
        }

        // Callers get a read-only view, and each call builds a fresh one.
        return Collections.unmodifiableSet(result);
    }

    public static final class Builder<T> {

        private final List<javax.inject.Provider<T>> singleProviders;
        private final List<javax.inject.Provider<Collection<T>>> collectionProviders;

        private Builder(int singleProviderSize, int collectionProviderSize) {
            singleProviders = lambdastatic0.DHINXF0HSSLSGNR(singleProviderSize);
            collectionProviders = lambdastatic0.DHINXF0HSSLSGNR(collectionProviderSize);
        }

        public Builder<T> addProvider(javax.inject.Provider<? extends T> provider) {
            singleProviders.add((javax.inject.Provider<T>) provider);
            return this;
        }

        public Builder<T> addCollectionProvider(javax.inject.Provider<? extends Collection<? extends T>> provider) {
            collectionProviders.add((javax.inject.Provider<Collection<T>>) provider);
            return this;
        }

        public getComposition<T> build() {
            // Passes the builder's own list objects, not copies, so this instance shares them with
            // the builder.
            return new getComposition<>(singleProviders, collectionProviders);
        }
    }
}
