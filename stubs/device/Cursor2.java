// Stand-in for the obfuscator runtime's decoder cursor of package device: a position and a length.
package device;

public final class Cursor2 {
    public int index;
    public int length;
}
