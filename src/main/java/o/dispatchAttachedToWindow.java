package o;

/**
 * A list with a current index, as {@link getBottomDecorationHeight} reads it: {@link #getPosition} is the item count
 * and {@link #getStatusCode} the current index.
 */
public interface dispatchAttachedToWindow {
    int getPosition();

    int getStatusCode();

    boolean isIndexValid(int index);
}
