// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.internal;

public final class StringDecodeState {
    public int index;
    public int key;
    public int position;
    public int offset;

    /** A step of the hidden string decoder, whose tables this build does not hold. */
    public static char[] initialize(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}
