package o;

/**
 * The rotation transformer that {@link TransformerSelector} makes for an image with an orientation: it keeps the
 * image's header reader.
 */
final class ExifRotationTransformer implements RotationTransformer {
    private final ImageHeaderReader reader;

    ExifRotationTransformer(ImageHeaderReader reader) {
        this.reader = reader;
    }
}
