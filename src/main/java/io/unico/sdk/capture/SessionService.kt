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
