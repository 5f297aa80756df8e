// Stand-in for the obfuscator's runtime state io.unico.sdk.security.DecodeState: the cursor of its string decoders.
// It holds the fields that the callers read and write; it decodes nothing.
package io.unico.sdk.security;

public final class DecodeState {
    public int position;
    public int count;
    public char current;
    public char previous;
}
