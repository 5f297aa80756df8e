/*
 * Two suspend-style overloads: one resumes with a RemoteConfig for a customer key and session, the
 * other with a FetchPayload for a name, options and values.
 */
package io.unico.sdk.capture;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface RemoteFetcher {
    Object fetch(String customerKey, String sessionId, Continuation<? super Outcome<RemoteConfig>> completion);

    Object fetch(String name, RequestOptions options, List<String> values, Continuation<? super ApiResult<FetchPayload>> continuation);
}
