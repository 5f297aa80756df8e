// Stand-in for the obfuscator's runtime class DecodeCursor of package o: the place of one char-decoding loop
// (OkHttpInstaller). It decodes nothing itself.
package o;

public final class DecodeCursor {
    public int index;
    public char current;
    public int shiftBy;
}
