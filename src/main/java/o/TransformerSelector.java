/*
 * Picks the flip and rotation transformers from the orientation that a header reader reports.
 * Orientations below 1 get shared instances kept in static fields; all others get new EXIF
 * transformers that wrap the reader.
 */
package o;

class TransformerSelector {
    static final RotationTransformer emptyRotation = new EmptyRotationTransformer();
    static final FlipTransformer emptyFlip = new EmptyFlipTransformer();

    static FlipTransformer selectFlipTransformer(ImageHeaderReader reader) {
        // Orientation 0 or a negative value returns the shared emptyFlip. Values of 1 or more
        // build a new transformer on each call.
        if (reader.getOrientation() < 1) {
            return emptyFlip;
        }
        return new ExifFlipTransformer(reader);
    }

    static RotationTransformer selectRotationTransformer(ImageHeaderReader reader) {
        if (reader.getOrientation() < 1) {
            return emptyRotation;
        }
        return new ExifRotationTransformer(reader);
    }
}
