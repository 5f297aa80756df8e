/*
 * Declares a callback contract: one method returns a string, two take no arguments, one takes a
 * Context, three strings and two Kotlin no-argument actions, and one takes a
 * getRequestedOrientation value.
 */
package io.unico.sdk.capture;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface unregisterForContextMenu {
    String onSystemChangedTypeCameraTimeoutFaceInference();

    void onSystemClosedCameraTimeoutSession();

    void onSystemClosedCameraTimeoutSession(Context context, String firstText, String secondText, String thirdText, Function0<Unit> firstAction, Function0<Unit> secondAction);

    void onSystemClosedCameraTimeoutSession(getRequestedOrientation orientation);

    void onUserClosedCameraManually();
}
