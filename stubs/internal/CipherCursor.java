// Stand-in for the obfuscator's runtime class CipherCursor: the working state of one decoding call (the index
// reached, the char there and the rotation). It decodes nothing.
package internal;

public final class CipherCursor {
    public int index;
    public char current;
    public int shift;
}
