/**
 * Stand-in for the obfuscator runtime's decoding state (setTimeoutSession's decoder): the options
 * and the position reached. It decodes nothing.
 */
package io.unico.sdk.capture;

public final class getDescription {
    public int onErrorAcessoBio;
    public int onSystemClosedCameraTimeoutSession;
}
