// Stand-in for the obfuscator's runtime state io.unico.internal.CharStreamState: the cursor of its string decoders.
// It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class CharStreamState {
    public int carry;
    public int position;
}
