package o;

/**
 * The flip transformer that {@link TransformerSelector} makes for an image with an orientation: it keeps the
 * image's header reader.
 */
final class ExifFlipTransformer implements FlipTransformer {
    private final ImageHeaderReader reader;

    ExifFlipTransformer(ImageHeaderReader reader) {
        this.reader = reader;
    }
}
