package io.unico.sdk.capture

/** The [UserService] over the registered [ContextAccess]. */
class Wrapper(private val access: ContextAccess) : UserService
