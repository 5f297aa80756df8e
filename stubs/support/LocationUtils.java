// Stand-in for the obfuscator's runtime class LocationUtils (a decoding cursor under a borrowed name): the seed
// and place of one decoding call. It decodes nothing itself.
package support;

public final class LocationUtils {
    public int seed;
    public int position;
}
