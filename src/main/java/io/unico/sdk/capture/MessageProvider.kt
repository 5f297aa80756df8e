package io.unico.sdk.capture

/** Gives the capture core the messages of the registered [MessageSource]. */
class MessageProvider(private val source: MessageSource)
