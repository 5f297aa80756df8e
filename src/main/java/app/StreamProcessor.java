package app;

/**
 * Marks a processor of a stream, run on the executor it is configured with.
 */
public interface StreamProcessor {
}
