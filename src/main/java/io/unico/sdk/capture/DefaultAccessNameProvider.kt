package io.unico.sdk.capture

/** The [AccessNameProvider] over the registered [AccessNameSource]. */
class DefaultAccessNameProvider(private val source: AccessNameSource) : AccessNameProvider
