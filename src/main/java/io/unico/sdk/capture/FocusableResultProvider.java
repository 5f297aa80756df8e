/*
 * Declares one continuation-based call that eventually produces a FocusableResult.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface FocusableResultProvider {
    Object provideFocusables(Continuation<? super FocusableResult> continuation);
}
