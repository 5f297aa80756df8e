// Stand-in for the obfuscator's runtime class DecodeBuffer of the Haven SDK: the working state of one decoding call. It decodes nothing itself.
package HavenSDK;

public final class DecodeBuffer {
    public int counter;
    public char current;
    public int position;
    public char previous;
}
