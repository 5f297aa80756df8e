package io.unico.sdk.capture

/** The [IsolatedService] over the registered [Broadcast]. */
class DefaultIsolatedService(private val broadcast: Broadcast) : IsolatedService
