/*
 * Keeps a producer limit that starts at the queue capacity. lvProducerLimit reads the volatile
 * field, while soProducerLimit writes it through the field updater's lazySet, an ordered store
 * that costs less than a full volatile write.
 */
package app;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/** Holds the producer limit, written with lazy-set ordering. */
abstract class ProducerLimitFields<E> extends ArrayQueueBase<E> {
  private static final AtomicLongFieldUpdater<ProducerLimitFields>
      P_LIMIT_UPDATER = AtomicLongFieldUpdater.newUpdater(
          ProducerLimitFields.class, "producerLimit");

  private volatile long producerLimit;

  ProducerLimitFields(int capacity) {
    super(capacity);
    producerLimit = capacity;
  }

  final long lvProducerLimit() {
    return producerLimit;
  }

  final void soProducerLimit(long value) {
    P_LIMIT_UPDATER.lazySet(this, value);
  }
}
