package com.welrorel.protection.functional;

import java.util.Iterator;

/**
 * Wraps an Iterable by iterating over the backing Iterable until the caller
 * stops iterating.
 * @param <E> the iteration type.
 */
public final class CyclingIterator<E> implements Iterator<E> {
    private final Iterable<E> source;
    private Iterator<E> current;

    /**
     * Creates a CyclingIterator
     * 
     * @param source the source items to iterate over
     * @param <E> the iteration type
     * @return the new iterator
     */
    public static <E> Iterator<E> of(Iterable<E> source) {
        final Iterator<E> iterator = new CyclingIterator<>(source);
        return iterator;
    }

    /**
     * Constructs a CyclingIterator
     * @param source Iterable backing array.
     */
    private CyclingIterator(Iterable<E> source) {
        this.source = source;
        this.current = source.iterator();
    }

    @Override
    public final boolean hasNext() {
        // Restarting here lets an exhausted pass report true again, so hasNext is false only when
        // a fresh iterator from the source is itself empty.
        if (!current.hasNext()) {
            current = source.iterator();
        }
        final boolean hasNext = current.hasNext();
        return hasNext;
    }

    @Override
    public final E next() {
        // Restarts as hasNext does, so next works without a prior hasNext call. On an empty source
        // the fresh iterator still throws.
        if (!current.hasNext()) {
            current = source.iterator();
        }
        final E next = current.next();
        return next;
    }

    @Override
    public final void remove() {
        current.remove();
    }
}
