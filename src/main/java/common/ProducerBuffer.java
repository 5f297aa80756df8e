/*
 * An abstract queue base that only adds fields for a producer mask, a producer buffer array and a
 * buffer limit; no code here reads or writes them.
 */
package common;

import java.util.concurrent.atomic.AtomicReferenceArray;

abstract class ProducerBuffer<E> extends QueueBase<E> {
    protected long producerMask;
    protected AtomicReferenceArray<E> producerBuffer;
    protected long producerBufferLimit;
}
