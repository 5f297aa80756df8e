package common;

/**
 * The result of a resolve.
 */
public class ResolvedValue {
}
