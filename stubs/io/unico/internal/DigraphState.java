// Stand-in for the obfuscator's runtime state io.unico.internal.DigraphState: the cursor of its string decoders.
// It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class DigraphState {
    public char first;
    public int firstColumn;
    public int firstRow;
    public int position;
    public char second;
    public int secondColumn;
    public int secondRow;
}
