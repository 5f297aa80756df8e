// Stand-in for the obfuscator's runtime class CipherState: the working state of one decoding call (its
// count, index, key and the next char in hand). It decodes nothing itself.
package runtime;

public final class CipherState {
    public int count;
    public int index;
    public int key;
    public char nextChar;
}
