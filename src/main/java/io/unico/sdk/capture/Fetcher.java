/*
 * Kotlin-suspend-style fetch of three strings that resumes with a FetchResult of RecordEntry.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(String subMatch, String subLabel, String hexString, Continuation<? super FetchResult<RecordEntry>> completion);
}
