/*
 * A suspending fetch that delivers its DrawingCacheQuality result through the continuation.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface DrawingCacheSource {
    Object fetchDrawingCache(Continuation<? super DrawingCacheQuality> continuation);
}
