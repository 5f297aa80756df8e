// Stand-in for the obfuscator's runtime class DecodeState of the Haven SDK: the working state of one decoding call. It decodes nothing itself.
package HavenSDK;

public final class DecodeState {
    public char currentChar;
    public int index;
    public int rotation;
    public int seed;
    public char value;
}
