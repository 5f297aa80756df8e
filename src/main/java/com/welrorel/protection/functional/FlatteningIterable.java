package com.welrorel.protection.functional;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Flattens one or more Iterables into a single iterator to iterate through sequentially
 * @param <E> type variable denoting any element type
 */
public final class FlatteningIterable<E> implements Iterable<E> {
    /**
     * Raw types let one shared mapper turn any Iterable into its iterator, whatever the element
     * type. A null inner iterable fails with NullPointerException when it is reached.
     */
    private static final Mapper iteratorMapper = (Mapper<Iterable, Iterator>) Iterable::iterator;
    private final Iterable<Iterable<E>> iterables;


    /**
     * Merges iterables into a single iterator to traverse the elements in one
     * iteration-set.
     *
     * @param iterables one or more iterables to flatten
     * @param <T> the element type
     * @return an Iterable over the concatenated iterables
     */
    @SafeVarargs
    public static <T> Iterable<T> concat(Iterable<T>... iterables) {
        // The list is a fixed-size view backed by the varargs array.
        final Iterable<T> sources = flatten(Arrays.asList(iterables));
        return sources;
    }

    /**
     * Merges an iterable of iterables into a single iterator to traverse the elements in one
     * iteration-set.
     *
     * @param sources the iterable of iterables to flatten
     * @param <T> the element type
     * @return an Iterable over the flattened iterators
     */
    public static <T> Iterable<T> flatten(Iterable<Iterable<T>> sources) {
        final Iterable<T> result = new FlatteningIterable<>(sources);
        return result;
    }

    /**
     * Constructs a FlatteningIterable backed by an iterable of iterables
     * @param iterables iterable source of iterables to flatten
     */
    private FlatteningIterable(Iterable<Iterable<E>> iterables) {
        this.iterables = iterables;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Iterator<E> iterator() {
        // Each call builds new iterators over the outer iterable. ChainedIterator.concat then walks the
        // inner iterators in order, so the result can be iterated more than once if the sources
        // allow it.
        final Iterator<E> iterator = ChainedIterator.concat(MappingIterable.of(
                iteratorMapper, iterables).iterator());
        return iterator;
    }
}
