package io.unico.sdk.capture

/** A request that an ExternalFilesFunction takes. */
interface ExternalFilesRequest
