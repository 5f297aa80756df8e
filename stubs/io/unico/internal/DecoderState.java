// Stand-in for the obfuscator's runtime state io.unico.internal.DecoderState: the cursor of its string
// decoders. It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class DecoderState {
    public int index;
    public char value;
    public int offset;

    /** Hands the chars back as they are, from the offset on: it decodes nothing. */
    public static char[] prepare(long key, char[] chars, int offset) {
        return java.util.Arrays.copyOfRange(chars, Math.min(Math.max(offset, 0), chars.length), chars.length);
    }
}
