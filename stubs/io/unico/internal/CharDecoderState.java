// Stand-in for the obfuscator's runtime state io.unico.internal.CharDecoderState: the cursor of its
// character decoders. It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class CharDecoderState {
    public int index;
    public int position;
    public int offset;
    public int key;
    public char current;
    public int shift;
}
