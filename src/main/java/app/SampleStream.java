package app;

/**
 * A stream of samples that a selected track reads from.
 */
public interface SampleStream {
}
