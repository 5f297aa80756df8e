package o;

/**
 * A queue whose head is taken by {@link #poll}; {@link setParentLayer} narrows it to one that throws nothing.
 */
public interface resolveChildKeyPath<T> {
    T poll() throws Throwable;
}
