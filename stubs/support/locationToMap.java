// Stand-in for the obfuscator's runtime class locationToMap (a decoding cursor under a borrowed name): the length
// of the input and the index reached in one decoding call. It decodes nothing itself.
package support;

public final class locationToMap {
    public int length;
    public int index;
}
