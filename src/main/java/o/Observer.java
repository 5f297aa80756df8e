package o;

/**
 * What a {@link CodecSession} attaches and calls back.
 */
public interface Observer {
}
