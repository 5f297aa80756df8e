package o;

/**
 * Thrown when a content provider's content cannot be read.
 */
public class isRegistereddefault extends Exception {
}
