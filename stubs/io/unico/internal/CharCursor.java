// Stand-in for the obfuscator's runtime state io.unico.internal.CharCursor: the cursor of its string
// decoders. It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class CharCursor {
    public int position;
    public int index;
    public int length;
    public int shift;
    public char current;
}
