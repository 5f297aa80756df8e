package o;

/**
 * Base of {@link BiAction}; it has no members.
 */
public interface BiConsumerBase<T, V> {
}
