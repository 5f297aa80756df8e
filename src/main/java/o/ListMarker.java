package o;

/**
 * Marks a list type.
 */
public interface ListMarker {
}
