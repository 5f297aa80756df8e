/*
 * Sends a request built from a string map, with the result delivered through a Kotlin
 * continuation.
 */
package io.unico.sdk.capture;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface MapRequestSource {
	Object request(Map<String, String> map,
			Continuation<? super CallResult<RequestResponse>> continuation);
}
