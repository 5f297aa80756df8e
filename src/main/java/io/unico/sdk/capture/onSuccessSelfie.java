/*
 * Declares a Kotlin suspend-style process call taking aggregated text and Continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface onSuccessSelfie {
  Object process(String aggregatedText, Continuation<? super getParentForAccessibility<hashCode>> continuation);
}
