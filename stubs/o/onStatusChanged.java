// Stand-in for the obfuscator runtime's long-key char decoder that o.setUserInfodefault names onStatusChanged:
// the working state of one decoding call (the index reached and its offset). It decodes nothing.
package o;

public final class onStatusChanged {
    public int index;
    public int offset;

    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("the decoder's key stream is not in this build");
    }
}
