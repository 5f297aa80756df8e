package o;

/**
 * Reads an image's header; {@link TransformerSelector} asks it for the orientation.
 */
interface ImageHeaderReader {
    int getOrientation();
}
