/*
 * Declares one Kotlin suspending call that produces a String through the continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface FaceInferenceSource {
    Object inferFace(Continuation<? super String> continuation);
}
