/*
 * Exposes a string value directly and through a Kotlin suspend-style fetch.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface onProvideStructure {
  String currentValue();
  Object fetchValue(Continuation<? super String> continuation);

}
