package io.unico.sdk.capture

/** The store access that [TypedValueStore] is built with; nothing is called on it. */
interface ValueStoreAccess
