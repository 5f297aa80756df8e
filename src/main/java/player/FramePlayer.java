package player;

/**
 * A player that renders the frames of an animation.
 */
public interface FramePlayer {
}
