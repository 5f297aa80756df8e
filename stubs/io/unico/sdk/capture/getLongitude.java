/**
 * Stand-in for the obfuscator runtime's cursor over a decoded segment (setTimeoutSession's decoder):
 * the table position, the previous and current characters and the count written. It decodes nothing.
 */
package io.unico.sdk.capture;

public final class getLongitude {
    public int onSystemChangedTypeCameraTimeoutFaceInference;
    public char onSystemClosedCameraTimeoutSession;
    public char onErrorAcessoBio;
    public int onUserClosedCameraManually;
}
