package o;

/**
 * Base of {@link TripleAction}; it has no members.
 */
public interface TripleConsumerBase<D, E, V> {
}
