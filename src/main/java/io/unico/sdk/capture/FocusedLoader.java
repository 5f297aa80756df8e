/*
 * A suspending load whose FocusedState result is delivered through the continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface FocusedLoader {
    Object loadFocused(Continuation<? super FocusedState> continuation);
}
