// Stand-in for the obfuscator's runtime state io.unico.internal.UploadCount: the cursor of its string decoders.
// It holds the fields that the callers read and write; it decodes nothing.
package io.unico.internal;

public final class UploadCount {
    public int index;
    public char key;
}
