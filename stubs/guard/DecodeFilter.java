// Stand-in for the obfuscator's runtime class DecodeFilter: the working state of one keyed decoding call
// (the length of its input and the index reached). It decodes nothing.
package guard;

public final class DecodeFilter {
    public int length;
    public int index;
}
