// Stand-in for the obfuscator's runtime class KeyPairState of package o: the working state of one pairwise
// string-decoding loop (OkHttpInstaller). It decodes nothing itself.
package o;

public final class KeyPairState {
    public int position;
    public char first;
    public char second;
    public int firstRow;
    public int firstCol;
    public int secondRow;
    public int secondCol;
}
