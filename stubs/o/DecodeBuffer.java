// Stand-in for the obfuscator's runtime class that the code names o.DecodeBuffer: the working state of one
// decoding call (the length of its input and the index reached). It decodes nothing.
package o;

public final class DecodeBuffer {
    public int length;
    public int index;
}
