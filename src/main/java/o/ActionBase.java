package o;

/**
 * Common base of the actions {@link BiAction} and {@link TripleAction}; it has no members.
 */
public interface ActionBase<V> {

    interface ActionFunction<V> {
    }
}
