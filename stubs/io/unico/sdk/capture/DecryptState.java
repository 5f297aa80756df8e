// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.sdk.capture;

public final class DecryptState {
    public char charA;
    public char charB;
    public int colB;
    public int index;
    public int offset;
    public int rowA;
    public int rowB;
    public int start;

    /** A step of the hidden string decoder, whose tables the original build did not ship. */
    public static char[] prepare(Object... args) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}
