package o;

/**
 * Marks the options of a request.
 */
public interface RequestOptions {
}
