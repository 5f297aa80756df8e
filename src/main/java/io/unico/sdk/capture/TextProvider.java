/*
 * Delivers a String asynchronously through a Kotlin continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface TextProvider {
    Object fetchText(Continuation<? super String> completion);
}
