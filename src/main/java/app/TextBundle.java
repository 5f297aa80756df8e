package app;

/**
 * The text of a captured image's info.
 */
public interface TextBundle {
}
