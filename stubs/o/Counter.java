// Stand-in for the obfuscator's runtime state o.Counter: the loop cursor of its string decoders. It holds the
// field that the callers read and write; it decodes nothing.
package o;

public final class Counter {
    public int index;
}
