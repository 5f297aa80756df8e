/*
 * Kotlin suspend-style search; the continuation receives ApiResponse wrapping a string.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface SearchService {
    Object search(QueryRequest request, Continuation<? super ApiResponse<String>> continuation);
}
