package io.unico.sdk.capture

/** Looked up in the dependency store by [ServiceKeyResolver]; nothing is called on it. */
interface ServiceInterface
