package io.unico.sdk.capture

/** The configuration a [RemoteFetcher] fetches for a customer key and session; named only in that declaration. */
interface RemoteConfig
