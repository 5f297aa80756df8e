package o;

/**
 * The listener adapter that a {@link ClientStream} is given.
 */
public interface StreamListenerAdapter {
}
