// Stand-in for the obfuscator's runtime class PairCipherState: the position of one decoding call that works
// on pairs of chars. It decodes nothing itself.
package runtime;

public final class PairCipherState {
    public int index;
}
