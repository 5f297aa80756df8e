// Stand-in for the obfuscator's runtime class CharShiftState of the Haven SDK: the place of one decoding call. It decodes nothing itself.
package HavenSDK;

public final class CharShiftState {
    public int position;
}
