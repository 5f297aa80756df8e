// Stand-in for the obfuscator's runtime class CharCursor of the Haven SDK: the working state of one decoding call. It decodes nothing itself.
package HavenSDK;

public final class CharCursor {
    public int count;
    public char current;
    public int index;
    public int length;
    public int position;
    public char previous;
}
