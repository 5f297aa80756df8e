// Stand-in for the obfuscator's runtime class ReflectCallB: the position of one decoding call. It decodes nothing.
package app.device;

public final class ReflectCallB {
    public int offset;
}
