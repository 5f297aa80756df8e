package io.unico.sdk.capture

/** What a [Loader] loads; the first commit names it only in that declaration. */
interface LoadRequest
