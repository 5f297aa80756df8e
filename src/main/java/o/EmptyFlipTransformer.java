package o;

/**
 * The shared flip transformer that {@link TransformerSelector} gives for an orientation below 1: it holds nothing.
 */
final class EmptyFlipTransformer implements FlipTransformer {
}
