// Stand-in for the obfuscator's runtime class CharCipherState: the working state of one decoding call. It
// decodes nothing itself.
package runtime;

public final class CharCipherState {
    public int count;
    public char current;
    public int position;
    public char previous;
    public int step;
    public char symbol;
}
