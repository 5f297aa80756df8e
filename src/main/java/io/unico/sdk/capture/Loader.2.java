package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface Loader {
    Object load(Continuation<? super LoadResult> completion);
}
