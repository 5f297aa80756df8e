package common;

/**
 * Thrown when a resolve fails.
 */
public class ResolveException extends Exception {
}
