/*
 * Callback contract with two methods, taking a DisplayHint and a CaptureOutcome respectively.
 */
package io.unico.sdk.capture;

public interface DecodedJWT {
    void dispatchDisplayHint(DisplayHint hint);

    void setY(CaptureOutcome outcome);
}
