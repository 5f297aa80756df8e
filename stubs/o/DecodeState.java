// Stand-in for the obfuscator's runtime class that the code names o.DecodeState: the working state of one
// decoding call (the index reached and the next key char). It decodes nothing.
package o;

public final class DecodeState {
    public int index;
    public char nextKey;
}
