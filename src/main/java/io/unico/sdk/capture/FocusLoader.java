/*
 * Kotlin-suspend-style loader that delivers a FocusResult through its continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface FocusLoader {
    Object load(Continuation<? super FocusResult> completion);
}
