// Stand-in for the obfuscator's runtime class PairCipherState: the position of one decoding call that works
// on pairs of chars. It decodes nothing itself.
package runtime;

public final class PairCipherState {
    public int index;
    public char first;
    public char second;
    public int row1;
    public int row2;
    public int column1;
    public int column2;
}
