package io.unico.sdk.capture

/** What [ServiceResolver] hands out; nothing is called on it. */
interface ServiceHandle
