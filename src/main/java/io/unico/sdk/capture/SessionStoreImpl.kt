package io.unico.sdk.capture

/** The [SessionStore] that the loader's first module registers. */
class SessionStoreImpl : SessionStore
