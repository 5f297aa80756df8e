// Stand-in for the obfuscator's runtime class getInterval (an obfuscated name): the working state of one
// decoding call (its position, the two chars in hand and their rows and columns). It decodes nothing.
package support;

public final class getInterval {
    public int position;
    public char firstChar;
    public char secondChar;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
}
