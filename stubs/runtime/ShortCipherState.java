// Stand-in for the obfuscator's runtime class ShortCipherState: the working state of one decoding call. It
// decodes nothing itself.
package runtime;

public final class ShortCipherState {
    public int count;
    public char current;
    public int position;
    public char previous;
    public int step;
    public char symbol;
}
