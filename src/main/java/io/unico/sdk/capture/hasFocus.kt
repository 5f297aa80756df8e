package io.unico.sdk.capture

/** Result of onReceiveContent; the first commit names it only as a type argument. */
class hasFocus
