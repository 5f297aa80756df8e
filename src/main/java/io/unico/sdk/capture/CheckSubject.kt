package io.unico.sdk.capture

/** The file a FileChecker checks. */
interface CheckSubject
