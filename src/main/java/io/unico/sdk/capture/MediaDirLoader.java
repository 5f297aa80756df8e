/*
 * Takes a MediaDirRequest and a Kotlin Continuation that expects an OperationResult of Boolean.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface MediaDirLoader {
    Object load(MediaDirRequest externalFilesDirs, Continuation<? super OperationResult<Boolean>> continuation);
}
