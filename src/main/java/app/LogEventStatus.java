package app;

/**
 * Marks a read-only list of T values.
 */
public interface LogEventStatus<T> {
}
