package o;

/**
 * The options handed to a decoder's {@link capturePropagationValues#decode}; it has no members.
 */
public final class getInterpolator {
}
