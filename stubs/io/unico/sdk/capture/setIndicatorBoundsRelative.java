// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the working state of one string-decoding loop.
package io.unico.sdk.capture;

public final class setIndicatorBoundsRelative {
    public int dispatchDisplayHint;
    public int getDrawableState;
    public char setX;
    public char setY;
}
