// Stand-in for the obfuscator's runtime class that the code names o.LocationOptions: the position of one
// decoding call that works on pairs of chars (its position and index). It decodes nothing itself.
package o;

public final class LocationOptions {
    public int position;
    public int index;
}
