/*
 * Declares how an alpha animation's duration and start delay are set, reset and read.
 */
package o;

public interface AlphaAnimationControl {

    void setRange(long duration, long delay);

    void reset();

    long getDuration( );
}
