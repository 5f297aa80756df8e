package io.unico.sdk.capture

/** The payload a [RemoteFetcher] fetches by name; named only in that declaration. */
interface FetchPayload
