/*
 * Declares requesting an amount and reading back a requested count.
 */
package o;

public interface ignoreCanvasClipBounds {

    void request(long amount);

    long requested();
}
