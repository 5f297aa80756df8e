/*
 * Synchronous supplier that returns a CaptureText on each fetchText call.
 */
package io.unico.sdk.capture;

public interface TextSource {
    CaptureText fetchText();
}
