/*
 * A generic suspending use case that maps an input P to a result R through the continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface SuspendUseCase<P, R> {
    Object invoke(P input, Continuation<? super R> continuation);
}
