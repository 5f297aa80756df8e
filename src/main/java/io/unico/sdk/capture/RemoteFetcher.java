package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface RemoteFetcher {
    Object fetch(String customerKey, String sessionId, Continuation<? super Outcome<RemoteConfig>> completion);
}
