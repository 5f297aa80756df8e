package io.unico.sdk.capture

/** The session id that SessionSupplier resolves: [DefaultUnicoId] over the registered [SessionSource]. */
interface UnicoId

class DefaultUnicoId(private val source: SessionSource) : UnicoId
