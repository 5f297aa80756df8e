package io.unico.sdk.capture

/** The service that [PrimaryServiceProvider] hands out; nothing is called on it. */
interface PrimaryService
