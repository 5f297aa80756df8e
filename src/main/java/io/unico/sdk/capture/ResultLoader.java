/*
 * Loads a LoadResult asynchronously and delivers it through a Kotlin continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface ResultLoader {
	Object load(Continuation<? super LoadResult> continuation);
}
