package app;

/**
 * Identifies the player session that a chunk source serves.
 */
public interface SessionId {
}
