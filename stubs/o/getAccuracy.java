// Stand-in for the obfuscator runtime's char-decoder cursor: the position and the current key symbol.
package o;

public final class getAccuracy {
    public int count;
    public char symbol;
}
