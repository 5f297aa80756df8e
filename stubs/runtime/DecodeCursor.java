// Stand-in for the obfuscator's runtime class DecodeCursor: the place and length of one decoding call.
// It decodes nothing itself.
package runtime;

public final class DecodeCursor {
    public int index;
    public int length;
}
