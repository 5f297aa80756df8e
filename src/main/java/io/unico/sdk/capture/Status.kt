package io.unico.sdk.capture

/** A status that a [StatusSource] fetches ([GetStatus]). */
class Status
