/*
 * Kotlin suspend-style query; the continuation receives ApiResponse wrapping QueryResult.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface QueryService {
    Object query(QueryRequest request, Continuation<? super ApiResponse<QueryResult>> continuation);
}
