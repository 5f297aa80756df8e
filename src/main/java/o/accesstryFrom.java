package o;

import java.util.AbstractQueue;

/**
 * The base of the bounded array queues ({@link IndexedQueueBase}): the element array, its length the capacity
 * rounded up to a power of two, and the index mask; each queue keeps its own producer index.
 */
abstract class accesstryFrom<E> extends AbstractQueue<E> {
    protected final long mask;
    protected final E[] buffer;

    @SuppressWarnings("unchecked")
    accesstryFrom(int capacity) {
        int actualCapacity = capacity <= 1 ? 1 : Integer.highestOneBit(capacity - 1) << 1;
        mask = actualCapacity - 1;
        buffer = (E[]) new Object[actualCapacity];
    }

    public abstract long lvProducerIndex();
}
