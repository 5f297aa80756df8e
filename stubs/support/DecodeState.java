// Stand-in for the obfuscator's runtime class DecodeState: the working state of one decoding call (its
// position, the two characters in hand and their rows and columns). It decodes nothing itself.
package support;

public final class DecodeState {
    public int index;
    public int position;
    public char charA;
    public char charB;
    public int rowA;
    public int rowB;
    public int colA;
    public int colB;
}
