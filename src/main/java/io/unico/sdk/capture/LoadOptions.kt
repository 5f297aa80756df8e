package io.unico.sdk.capture

/** How a [Loader] loads; the first commit names it only in that declaration. */
interface LoadOptions
