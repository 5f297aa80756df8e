package io.unico.sdk.capture

/** The file a FileChecker compares against. */
interface CheckReference
