// Stand-in for the obfuscator's runtime class BlockDecodeState of the Haven SDK: the place of one decoding call. It decodes nothing itself.
package HavenSDK;

public final class BlockDecodeState {
    public int position;
}
