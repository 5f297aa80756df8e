// Stand-in for the obfuscator's runtime class CounterHolder: the counters of one decoding call. It decodes nothing.
package app.device;

public final class CounterHolder {
    public int x;
    public int y;
    public int z;
}
