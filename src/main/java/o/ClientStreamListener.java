package o;

/**
 * The listener that a {@link ClientStream} is started with.
 */
public interface ClientStreamListener {
}
