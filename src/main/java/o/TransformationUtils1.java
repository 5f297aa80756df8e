package o;

/**
 * A parent type of `getInt16`.
 */
public interface TransformationUtils1 {
}
