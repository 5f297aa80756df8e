package o;

/**
 * Marks a message of the protocol.
 */
public interface ProtocolMessage {
}
