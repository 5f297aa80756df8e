// Stand-in for the obfuscator's runtime class DecodeCursor of the Haven SDK: the place of one decoding call. It decodes nothing itself.
package HavenSDK;

public final class DecodeCursor {
    public int index;
    public int position;
}
