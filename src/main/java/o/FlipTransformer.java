package o;

/**
 * What {@link TransformerSelector} picks for an image's orientation.
 */
interface FlipTransformer {
}
