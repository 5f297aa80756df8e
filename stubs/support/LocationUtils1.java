// Stand-in for the obfuscator's runtime class LocationUtils1 (a decoding cursor under a borrowed name): the place,
// count and current and previous chars of one decoding call. It decodes nothing itself.
package support;

public final class LocationUtils1 {
    public int index;
    public int counter;
    public char current;
    public char previous;
}
