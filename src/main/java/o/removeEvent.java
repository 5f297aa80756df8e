package o;

import java.util.concurrent.ConcurrentLinkedQueue;

/** An unbounded queue for one producer and one consumer thread. */
public final class removeEvent<T> {
    private final ConcurrentLinkedQueue<T> items = new ConcurrentLinkedQueue<>();

    public removeEvent(int capacityHint) {
    }

    public boolean offer(T value) {
        return items.offer(intersectBoundsWithMask.requireNonNull(value, "value is null"));
    }

    /** Adds two values one after the other (a pair such as a time and its item). */
    public boolean offer(T first, T second) {
        return offer(first) && offer(second);
    }

    public T poll() {
        return items.poll();
    }

    public T peek() {
        return items.peek();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int size() {
        return items.size();
    }

    public void clear() {
        items.clear();
    }
}
