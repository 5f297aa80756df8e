/*
 * Runs an ApiRequest as a suspending call that yields an ApiResult of the caller's type.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface RequestExecutor {
    <T> Object execute(ApiRequest request, Continuation<? super ApiResult<T>> continuation);
}
