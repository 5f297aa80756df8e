package player;

/**
 * Observes a frame player.
 */
public interface Observer {
}
