package common;

/**
 * Thrown when a value cannot be resolved.
 */
public class ResolveException extends Exception {
}
