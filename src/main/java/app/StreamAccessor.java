package app;

/**
 * Marks an accessor of a stream, run on the executor it is configured with.
 */
public interface StreamAccessor {
}
