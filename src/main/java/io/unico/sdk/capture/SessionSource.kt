package io.unico.sdk.capture

/** Gives the current capture session, if one is open (read by [SessionDataMapper] and [SessionSupplier]). */
interface SessionSource {
    fun currentSession(): Session?

    /** The session's state flags as a report carries them. */
    interface Session {
        val isActive: Boolean
        val isClosed: Boolean
        val isError: Boolean
        val isStarted: Boolean
        val isFinished: Boolean
        val isInfinite: Boolean
        val isTimedOut: Boolean
    }
}
