package com.welrorel.protection.functional;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Wraps an Iterable, mapping items
 * @param <F> source type
 * @param <T> destination type
 */
public final class MappingIterable<F, T> implements Iterable<T> {
    private final Iterable<F> source;
    private final Mapper<F, T> mapper;

    /**
     * Creates a MappingIterable from an Iterable
     * 
     * @param mapper the mapper to use to convert F's to T's
     * @param source the F items from which to map T's
     * @param <F> the source type
     * @param <T> the destination type
     * @return new MappingIterable
     */
    public static <F, T> Iterable<T> of(Mapper<F, T> mapper, Iterable<F> source) {
        // Argument order is the reverse of the constructor, which takes the source first.
        final Iterable<T> result = new MappingIterable<>(source, mapper);
        return result;
    }

    /**
     * Creates a MappingIterable from an array of F values
     * 
     * @param mapper a mapper to use to convert the F's to T's
     * @param tokens the source F items from which to map T's
     * @param <F> the source type
     * @param <T> the destination type
     * @return new MappingIterable
     */
    @SafeVarargs
    public static <F, T> Iterable<T> ofValues(Mapper<F, T> mapper, F... tokens) {
        // Arrays.asList gives a fixed-size list backed by the tokens array, so later writes to
        // that array show in later iterations.
        final Iterable<T> result = new MappingIterable<>(Arrays.asList(tokens), mapper);
        return result;
    }

    /**
     * Constructs a MappingIterable
     * 
     * @param tokens the source F's
     * @param mapper the mapper of F's to T's
     */
    private MappingIterable(Iterable<F> tokens, Mapper<F, T> mapper) {
        this.source = tokens;
        this.mapper = mapper;
    }

    /**
     * Produces an iterator over this iterable
     * @return the iterator of type T
     */
    @Override
    public final Iterator<T> iterator() {
        // Each call asks the source for a fresh iterator, so the iterable can be walked again if
        // the source allows it.
        return TransformingIterator.transform(source.iterator(), mapper);
    }
}
