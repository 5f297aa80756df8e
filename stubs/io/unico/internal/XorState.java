// Stand-in for the obfuscator's runtime state io.unico.internal.XorState: the cursor of its string decoders.
// It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class XorState {
    public int offset;
    public int position;

    /** A step of the hidden string decoder, which the original build did not ship. */
    public static char[] prepare(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("hidden decoder routine (obfuscator runtime not in this project)");
    }
}
