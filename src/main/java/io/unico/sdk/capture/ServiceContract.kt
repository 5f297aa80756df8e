package io.unico.sdk.capture

/** Looked up in the dependency store by [ServiceResolver]; nothing is called on it. */
interface ServiceContract
