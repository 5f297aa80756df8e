package io.unico.sdk.capture

/** The [MessageFormatter] over the registered [MessageSource]. */
class MessageFormatterImpl(private val source: MessageSource) : MessageFormatter
