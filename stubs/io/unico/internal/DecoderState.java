// Stand-in for the obfuscator's runtime state io.unico.internal.DecoderState: the cursor of its string
// decoders. It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class DecoderState {
    public int index;
    public char value;
    public int offset;

    /** A step of the hidden string decoder, whose tables this build does not hold. */
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("decoder table not in this build");
    }
}
