// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop (CameraXBaseActivity); it decodes nothing.
package compat;

public final class CharDecodeState {
    public int index;
}
