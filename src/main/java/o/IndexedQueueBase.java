/*
 * Keeps a queue's producer index in a volatile long: lvProducerIndex reads it with volatile
 * semantics, and casProducerIndex swaps it atomically through a field updater only when it still
 * equals expect.
 */
package o;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

abstract class IndexedQueueBase<E> extends accesstryFrom<E> {
    private volatile long producerIndex;

    private static final AtomicLongFieldUpdater<IndexedQueueBase> PRODUCER_INDEX_UPDATER = 
            AtomicLongFieldUpdater.newUpdater(IndexedQueueBase.class, "producerIndex");

	IndexedQueueBase(int capacity) {
		super(capacity);
	}
	
	@Override
	public final long lvProducerIndex() {
        return producerIndex;
    }
	
    final boolean casProducerIndex(long expect, long newValue)
    {
        return PRODUCER_INDEX_UPDATER.compareAndSet(this, expect, newValue);
    }
}
