/*
 * Java view of a Kotlin suspend function: it returns COROUTINE_SUSPENDED, or the fetched String.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface SuspendStringProvider {
  Object fetchString(Continuation<? super String> continuation);
}
