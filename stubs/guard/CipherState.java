// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package guard;

public final class CipherState {
    public char carry;
    public int index;
    public int position;
}
