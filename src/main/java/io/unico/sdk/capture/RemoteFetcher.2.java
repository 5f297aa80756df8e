package io.unico.sdk.capture;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface RemoteFetcher {
    Object fetch(String name, RequestOptions options, List<String> values, Continuation<? super ApiResult<FetchPayload>> continuation);
}
