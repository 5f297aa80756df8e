package io.unico.sdk.capture

/**
 * The capture session that the store gives under `SessionProvider` (CaptureModule registers
 * SessionProviderLambda's SessionService there); [SessionRequestExecutor] sends its requests in it and
 * [SessionMapperImpl] maps its recorded sessions.
 * The first commit's SessionProvider.kt is another class, the Announcer supplier.
 */
interface SessionService {
    fun sessionId(): String

    fun sessions(): List<SessionRecord>
}

/**
 * The [SessionService] that SessionProviderLambda builds over the registered [CaptureApi] (no member of which is
 * called): one session id, made when first asked and kept ([UuidHolder]); it records no sessions, as nothing
 * hands it one.
 */
class DefaultSessionService(private val api: CaptureApi) : SessionService {
    private val id = UuidHolder()

    override fun sessionId(): String = id.uuid

    override fun sessions(): List<SessionRecord> = emptyList()
}
