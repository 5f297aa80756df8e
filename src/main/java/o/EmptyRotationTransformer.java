package o;

/**
 * The shared rotation transformer that {@link TransformerSelector} gives for an orientation below 1: it holds nothing.
 */
final class EmptyRotationTransformer implements RotationTransformer {
}
