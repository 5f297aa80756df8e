package io.unico.sdk.capture

/** The service that [SecondaryServiceProvider] and [CoreSecondaryServiceProvider] hand out; nothing is called on it. */
interface SecondaryService
