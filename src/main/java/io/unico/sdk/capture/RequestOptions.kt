package io.unico.sdk.capture

/** The options a [RemoteFetcher] fetches with; named only in that declaration. */
interface RequestOptions
