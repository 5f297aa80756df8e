// Stand-in for the obfuscator's runtime class StreamDecodeState of the Haven SDK: the working state of one decoding call. It decodes nothing itself.
package HavenSDK;

public final class StreamDecodeState {
    public int position;
    public int seed;
}
