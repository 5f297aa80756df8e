/*
 * Adds onSent, which may throw, and onFinished to addCustomTiming.
 */
package o;

public interface RumRawEventActionSent extends RumRawEventAddCustomTiming {

    void onSent(getTiming view) throws Exception;

    void onFinished();

}
