/*
 * An append-only list stored as fixed-size chunks. Each chunk has chunkSize item slots plus one
 * extra slot that links to the next chunk. add fills the tail chunk and links a fresh one when it
 * is full. Every traversal starts at head and follows the links, and a null slot marks where a
 * chunk's items end. It stops early when a callback returns true, or when RxJava's
 * NotificationLite.acceptFull reports a terminal notification to a Subscriber or Observer.
 */
package o;

import io.reactivex.Observer;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.util.NotificationLite;

import org.reactivestreams.Subscriber;

public class ChunkedList<T> {
    /**
     * Counts only the filled slots in the tail chunk, not the whole list.
     */
    int size;
    final int chunkSize;
    // Each chunk holds chunkSize elements; its last slot links to the next chunk.
    final Object[] head;
    Object[] tail;

    public interface ElementTest<T> extends Predicate<T> {
        @Override
        boolean test(T t);
    }

    public ChunkedList(int chunkSize) {
        this.chunkSize = chunkSize;
        // The extra slot at index chunkSize holds the link to the next chunk.
        this.head = new Object[(chunkSize + 1)];
        this.tail = this.head;
    }

    public void add(T item) {
        // With chunkSize 2, the third add links a new chunk, stores the item at index 0 and leaves
        // size at 1.
        if (this.size == this.chunkSize) {
            Object[] chunk = new Object[(this.chunkSize + 1)];
            this.tail[this.chunkSize] = chunk;
            this.tail = chunk;
            this.size = 0;
        }
        Object[] objArr = this.tail;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = item;
    }

    public void setFirst(T item) {
        // size is unchanged, so on an empty list the next add writes into this same slot.
        this.head[0] = item;
    }

    public void forEachUntil(ElementTest<? super T> test) {
        Object[] chunk = this.head;
        while (chunk != null) {
            for (int i = 0; i < this.chunkSize; i++) {
                Object item = chunk[i];
                // A null ends only this chunk's scan. The walk then follows the link, which is
                // null after a partly filled tail.
                if (item == null) {
                    break;
                }
                if (test.test((T) item)) {
                    return;
                }
            }
            chunk = (Object[]) chunk[this.chunkSize];
        }
    }

    public <U> boolean anyMatch(Subscriber<? super U> listener) {
        Object[] chunk = this.head;
        while (chunk != null) {
            for (int i = 0; i < this.chunkSize; i++) {
                Object item = chunk[i];
                if (item == null) {
                    break;
                }
                // acceptFull delivers the item and returns true when it is a terminal
                // notification, which ends the walk.
                if (NotificationLite.acceptFull(item, listener)) {
                    return true;
                }
            }
            chunk = (Object[]) chunk[this.chunkSize];
        }
        return false;
    }

    public <U> boolean anyMatchType(Observer<? super U> type) {
        Object[] chunk = this.head;
        while (chunk != null) {
            for (int i = 0; i < this.chunkSize; i++) {
                Object item = chunk[i];
                if (item == null) {
                    break;
                }
                if (NotificationLite.acceptFull(item, type)) {
                    return true;
                }
            }
            chunk = (Object[]) chunk[this.chunkSize];
        }
        return false;
    }

    /**
     * Exceptions thrown by operation propagate to the caller.
     */
    public <S> void forEachWith(S state, BiPredicate<? super S, ? super T> operation) throws Exception {
        Object[] chunk = this.head;
        while (chunk != null) {
            for (int i = 0; i < this.chunkSize; i++) {
                Object item = chunk[i];
                // Unlike forEachUntil, the first null ends the whole traversal.
                if (item == null) {
                    return;
                }
                if (operation.test(state, (T) item)) {
                    return;
                }
            }
            chunk = (Object[]) chunk[this.chunkSize];
        }
    }
}
