// Stand-in for the obfuscator's runtime class DecodeCursor of package support: the place of one decoding
// call. It decodes nothing itself.
package support;

public final class DecodeCursor {
    public int index;
    public int position;
}
