package o;

/**
 * The handle of a {@link ConnectableSource}'s connection, handed to the connect callback.
 */
public interface ConnectionHandle {
}
