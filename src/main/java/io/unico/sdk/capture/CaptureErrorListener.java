/*
 * Callback contract for capture failures: errors with a response callback, app id errors, closed
 * sessions, and raw code-and-message errors.
 */
package io.unico.sdk.capture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CaptureErrorListener {
    void onError(CaptureError captureError, Function0<Unit> onResponse);

    void onError(MobileSdkAppIdError mobileSdkAppIdError);

    void onSessionClosed(CaptureError captureError);

    void onSessionClosed(SessionError error);

    void onError(int code, String message);
}
