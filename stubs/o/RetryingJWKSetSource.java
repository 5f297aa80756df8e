// Stand-in for the obfuscator's runtime class that the code names o.RetryingJWKSetSource: the position of one
// decoding call over a char table. It decodes nothing.
package o;

public final class RetryingJWKSetSource {
    public int d;
}
