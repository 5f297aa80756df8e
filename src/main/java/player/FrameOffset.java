package player;

/**
 * An offset applied to a frame player.
 */
public interface FrameOffset {
}
