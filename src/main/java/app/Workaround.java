package app;

/**
 * Marks a workaround for a platform quirk.
 */
public interface Workaround {
}
