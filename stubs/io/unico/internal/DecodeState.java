// Stand-in for the obfuscator's runtime state io.unico.internal.DecodeState: the cursor of its string decoders.
// It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class DecodeState {
    public int index;
    public int position;
    public int count;
    public int key;
    public char current;
    public char previous;
    public int counter;
}
