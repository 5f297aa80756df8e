/*
 * Final setIndent subclass whose constructor only passes its string to setIndent.
 */
package o;

public final class setReadOnlyPacket extends setIndent {
    public setReadOnlyPacket(String str) {
        super(str);
    }
}
