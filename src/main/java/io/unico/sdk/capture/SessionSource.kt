package io.unico.sdk.capture

/** Where the current capture session comes from (SessionSupplier, SessionDataMapper). */
interface SessionSource
