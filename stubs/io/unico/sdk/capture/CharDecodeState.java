// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.sdk.capture;

public final class CharDecodeState {
    public int count;
    public char current;
    public int index;
    public int key;
    public int left;
    public int offset;
    public int position;
    public char previous;
    public int right;
    public int shift;

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] prepare(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}
