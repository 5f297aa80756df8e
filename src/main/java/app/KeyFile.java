package app;

/**
 * Marks the file that extended key parameters were read from.
 */
public interface KeyFile {
}
