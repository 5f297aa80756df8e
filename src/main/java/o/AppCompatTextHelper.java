package o;

/**
 * Marks the info of a captured image that a transform matrix is made for.
 */
public interface AppCompatTextHelper {
}
