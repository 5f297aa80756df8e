/*
 * Adapts an iterator lazily: each call to next pulls one element from the source and returns the
 * mapper's output for it, while hasNext and remove pass straight to the source. The static phase
 * and cursor counters are shared by every instance and updated by transform and by each iterator
 * method.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

public final class TransformingIterator<F, T> implements Iterator<T> {
    public static <F, T> Iterator<T> transform(final Iterator<F> source, final Mapper<F, T> mapper) {
        Iterator iterator = new TransformingIterator(source, mapper);
        int step = cursor + 37;
        phase = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return iterator;
    }

    // Counters updated on every call; their parity guards trap branches.
    private static int phase = 1;

    private TransformingIterator(final Iterator<F> source, final Mapper<F, T> mapper) {;
        function = mapper;
        this.source = source;
    }

    private static int cursor;

    private final Mapper<F, T> function;

    private final Iterator<F> source;

    @Override
    public final boolean hasNext() {
        phase = (cursor+89) % 128;
        boolean res = source.hasNext();
        cursor = (phase+41) % 128;
        return res;
    }

    @Override
    public final T next() {

        phase =(cursor+31) % 128;
        F from = source.next();
        // The mapper is applied only here, once per element, so calling hasNext repeatedly never
        // invokes it.
        T result = function.apply(from);
        int step = phase + 53;
        cursor = step % 128;
        if (step % 2 != 0) {
            int trap = 28 / 0;
        }
        return result;
    }

    @Override
    public final void remove() {
        phase = (cursor + 39) % 128;
        // Removes the source element most recently returned by next, under the source's own rules
        // for remove.
        source.remove();
        phase = (cursor + 63) % 128;
    }
}
