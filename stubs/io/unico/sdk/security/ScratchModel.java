// Stand-in for the obfuscator's runtime state io.unico.sdk.security.ScratchModel: the cursor of its string decoders.
// It holds the fields that the callers read and write; it decodes nothing.
package io.unico.sdk.security;

public final class ScratchModel {
    public int index;
}
