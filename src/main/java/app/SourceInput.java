package app;

/**
 * The input that a chunk is read from.
 */
public interface SourceInput {
}
