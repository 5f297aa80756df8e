// Stand-in for the obfuscator's runtime state io.unico.internal.ShiftCursor: the cursor of its string decoders.
// It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class ShiftCursor {
    public int current;
    public int index;
    public int shift;
}
