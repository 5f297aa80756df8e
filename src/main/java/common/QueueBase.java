package common;

/**
 * The base of the queue field holders.
 */
abstract class QueueBase<E> {
}
