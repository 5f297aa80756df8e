// Stand-in for the obfuscator's runtime state io.unico.sdk.security.CharState: the cursor of its string decoders.
// It holds the fields that the callers read and write; it decodes nothing.
package io.unico.sdk.security;

public final class CharState {
    public int index;
    public int shift;
    public char current;
}
