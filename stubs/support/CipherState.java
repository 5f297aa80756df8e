// Stand-in for the obfuscator's runtime class CipherState of package support: the working state of one
// decoding call. It decodes nothing itself.
package support;

public final class CipherState {
    public int index;
    public char keyChar;
}
