/*
 * A suspending fetch that delivers its String name through the continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface NameSource {
    Object fetchName(Continuation<? super String> continuation);
}
