/*
 * Groups the values of a wrapped iterator into consecutive pairs, holding at most one value taken
 * early from the source. hasNext pulls the first value of the next pair into pending and reports
 * whether a partner follows. next uses that value, or pulls one itself, plus one more from the
 * source, then clears pending. With source a, b, c the calls yield (a, b); hasNext then takes c
 * into pending and returns false, so a trailing odd value is dropped.
 */
package com.welrorel.protection.functional;

import com.welrorel.protection.model.ValuePair;

import java.util.Iterator;
import java.util.Objects;

/**
 * Transforms a sequence of values E<sub>0</sub> E<sub>1</sub> E<sub>2</sub> ...
 * to a sequence pairs (E<sub>0</sub>,E<sub>1</sub>) (E<sub>2</sub>,E<sub>3</sub>) ...
 *
 * Does not check that number of values are even numbered.
 */
public final class PairIterator<E> implements Iterator<ValuePair<E, E>> {

    // Control-flow state counters feeding the opaque predicates below
    private static int flowState;
    private static int flowSeed = 1;

    /**
     * Only way to build one, and callers get it typed as a plain Iterator of pairs.
     */
    public static <E> Iterator<ValuePair<E, E>> of(Iterator<E> iterator) {
        PairIterator<E> iterator1 = new PairIterator<>(iterator);
        int i = -2 - ~(flowState + 126);
        flowSeed = i % 128;
        if (i % 2 == 0) {
            ((PairIterator) null).hashCode();
            throw null;
        }
        return iterator1;
    }

    private final Iterator<E> source;

    // First value of the next pair, already taken from the source
    private E pending;

    private PairIterator(Iterator<E> iterator) {
        this.source = iterator;
    }

    @Override
    public boolean hasNext() {
        int seed = flowSeed;
        int i = (seed & ~0x73 | ~seed & 0x73) - ~-(-((seed & 0x73) << 1)) - 1;
        flowState = i % 128;
        boolean sourceHasNext;
        if (i % 2 != 0) {
            sourceHasNext = this.source.hasNext();
            int trap = 4 / 0;
        } else {
            sourceHasNext = this.source.hasNext();
        }
        // This check comes before pending is looked at, so repeated hasNext calls give the same
        // answer: once the last odd value sits in pending and the source is empty, this keeps
        // returning false.
        if (!sourceHasNext) {
            int state = flowState;
            int i2 = state & 0xb;
            int i3 = -(-(state ^ 0xb | i2));
            flowSeed = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
            return false;
        }
        int seed1 = flowSeed;
        int i1 = (seed1 + 113) % 128;
        flowState = i1;
        if (pending == null) {
            int i2 = (seed1 ^ 0x61) + ((seed1 & 0x61) << 1);
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                this.source.next();
                ((PairIterator) null).hashCode();
                throw null;
            }
            // The first value of a pair must be non-null, because a null pending means no value is
            // held; a null element here throws NullPointerException.
            pending = Objects.requireNonNull(this.source.next());
            boolean hasNext = this.source.hasNext();
            int i3 = flowState;
            int i4 = (i3 & 0x24) + (i3 | 0x24);
            int i5 = ~i4 + (i4 << 1);
            flowSeed = i5 % 128;
            if (i5 % 2 == 0) {
                throw null;
            }
            return hasNext;
        }
        int i2 = i1 & ~0x1d | ~i1 & 0x1d;
        int i3 = -(-((i1 & 0x1d) << 1));
        int i4 = (i2 & i3) + (i2 | i3);
        flowSeed = i4 % 128;
        if (i4 % 2 == 0) {
            int trap = 94 / 0;
        }
        return true;
    }

    @Override
    public void remove() {
        // Pairs cannot be removed from the source, so removal always fails.
        throw new IllegalStateException();
    }

    @Override
    public ValuePair<E, E> next() {
        int seed = flowSeed;
        flowState = ((seed ^ 0x31) + ((seed & 0x31) << 1)) % 128;
        if (pending == null) {
            seed += 13;
            flowState = seed % 128;
            pending = Objects.requireNonNull(this.source.next());
            int seed1 = flowSeed;
            flowState = ((seed1 ^ 0x62) + ((seed1 & 0x62) << 1) - 1) % 128;
        }
        // The second value comes straight from the source, so if the source is already exhausted,
        // its own next call decides what is thrown.
        ValuePair<E, E> pair = ValuePair.of(pending, this.source.next());
        pending = null;
        flowState = (flowSeed + 121) % 128;
        return pair;
    }
}
