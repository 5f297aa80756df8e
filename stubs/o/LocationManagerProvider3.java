// Stand-in for the obfuscator runtime's string-decoder cursor: the table index, a counter and the chars.
package o;

public final class LocationManagerProvider3 {
    public int index;
    public int counter;
    public char outChar;
    public char transChar;
}
