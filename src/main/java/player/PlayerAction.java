package player;

/**
 * An accessibility action of a frame player.
 */
public interface PlayerAction {
}
