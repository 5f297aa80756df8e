// Stand-in for the obfuscator runtime, which the original build held under a hidden name.
// It holds the position of one string-decoding loop (CaptureSessionProvider).
package io.unico.sdk.capture;

public final class LambdaTemplateBio {
    public int index;
    public char keyChar;
}
