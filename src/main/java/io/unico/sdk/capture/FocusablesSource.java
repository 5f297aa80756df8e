/*
 * A suspending fetch whose Focusables result is delivered through the continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface FocusablesSource {
    Object fetchFocusables(Continuation<? super Focusables> continuation);
}
