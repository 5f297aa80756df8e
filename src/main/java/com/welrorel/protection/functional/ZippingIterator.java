/*
 * Walks two iterators in step, pairing their elements into a ValuePair and stopping once either
 * runs out, so the result is as long as the shorter source. The static phase and cursor counters
 * are shared by every instance.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;

public final class ZippingIterator<E1, E2> implements Iterator<com.welrorel.protection.model.ValuePair<E1,E2>> {
    public static <E1, E2> Iterator<com.welrorel.protection.model.ValuePair<E1,E2>> zip(final Iterator<E1> a, final Iterator<E2> b) {
        Iterator iterator = new ZippingIterator(a, b);
        phase = (cursor + 17) % 128;
        return iterator;
    }

    // Counters updated on every call; their parity guards trap branches.
    private static int phase = 1;

    private ZippingIterator(final Iterator<E1> a, final Iterator<E2> b) {
        first = a;
        second = b;
    }

    private static int cursor;

    @Override
    public final boolean hasNext() {
        int step = phase + 11;
        cursor = step % 128;
        if (step % 2 != 0) {
            first.hasNext();
            throw null;
        }
        // First is checked before second, so second.hasNext is never called once first is
        // exhausted; with sources of three and five elements, hasNext turns false after three
        // pairs and the last two elements of second stay unread.
        if (!first.hasNext()) {
            phase = (cursor + 43) % 128;
            return false;
        }
        step = phase + 7;
        cursor = step % 128;
        if (step % 2 != 0) {
            second.hasNext();
            int trap = 33 / 0;
        }
        if (!second.hasNext()) {
            phase = (cursor + 43) % 128;
            return false;
        }
        step = phase + 49;
        cursor = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return true;
    }

    @Override
    public final void remove() {
        cursor = (phase + 105) % 128;
        // Second is removed only after first, so if second.remove throws, first has already lost
        // its element.
        first.remove();
        second.remove();
        phase = (cursor + 39) % 128;
    }

    @Override
    public final com.welrorel.protection.model.ValuePair<E1, E2> next() {
        int step = cursor + 123;
        phase = step % 128;
        com.welrorel.protection.model.ValuePair menu;
        // Both branches build the pair the same way: first.next() runs before second.next(), so if
        // only the second source is empty, the first has already advanced when that failure
        // surfaces.
        if (step % 2 == 0) {
            menu = com.welrorel.protection.model.ValuePair.of(first.next(), second.next());
            int trap = 80 / 0;
        } else {
            menu = com.welrorel.protection.model.ValuePair.of(first.next(), second.next());
        }
        step = phase + 3;
        cursor = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return menu;
    }


    private final Iterator<E1> first;

    private final Iterator<E2> second;

}
