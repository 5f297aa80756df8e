// Stand-in for the obfuscator's runtime class IndexCounter: the place of one decoding call. It decodes nothing.
package internal;

public final class IndexCounter {
    public int value;
}
