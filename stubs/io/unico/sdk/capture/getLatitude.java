// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop: the position, the char in hand and the shift.
package io.unico.sdk.capture;

public final class getLatitude {
    public int AcessoBioListener;
    public char onErrorAcessoBio;
    public int onUserClosedCameraManually;
}
