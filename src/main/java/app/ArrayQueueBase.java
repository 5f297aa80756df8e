package app;

/**
 * The base of the bounded array queues: it keeps their capacity.
 */
abstract class ArrayQueueBase<E> {
    protected final int capacity;

    ArrayQueueBase(int capacity) {
        this.capacity = capacity;
    }
}
