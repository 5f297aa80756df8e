// Stand-in for the obfuscator runtime's text-decoder cursor: the index into the table.
package o;

public final class LocationManagerProvider2 {
    public int index;
}
