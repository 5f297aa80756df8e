package app;

/**
 * Takes the samples that a chunk holds.
 */
public interface SampleOutput {
}
