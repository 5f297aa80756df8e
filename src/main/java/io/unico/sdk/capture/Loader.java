/*
 * Declares two continuation-based loads: a generic one with request and options, and a
 * parameterless one.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface Loader {
    <T> Object load(LoadRequest request, LoadOptions options, Continuation<? super Outcome<T>> continuation);

    Object load(Continuation<? super LoadResult> completion);
}
