/*
 * Java view of a Kotlin suspend function: it returns COROUTINE_SUSPENDED, or the KeepScreenOn
 * result directly.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface SuspendKeepScreenProvider {
    Object fetchKeepScreenOn(Continuation<? super KeepScreenOn> continuation);
}
