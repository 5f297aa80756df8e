/*
 * Suspend-style resolution of a ResolvedEntry from a base URL, query options and consent list.
 */
package io.unico.sdk.capture;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface Resolver {
    Object resolve(String baseUrl, QueryOptions locale, List<String> consent, Continuation<? super Outcome<ResolvedEntry>> completion);
}
