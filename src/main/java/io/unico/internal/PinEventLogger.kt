package io.unico.internal

import io.unico.liveness.sdk.logging.OzLogger

/** Reports the results of certificate pinning to the liveness SDK's log. */
internal class PinEventLogger {
    companion object {
        @JvmField
        val DEFAULT = PinEventLogger()

        fun log(type: TelemetryEvent.Type, payload: TelemetryEvent.Payload) = OzLogger.log(type.name, payload.toString())
    }
}

/** What a pinning report says: the pinned certificate's name and its place in the chain. */
internal object TelemetryEvent {
    enum class Type { CERTIFICATE_PINNED }

    data class Payload(val compositeSafeSearch: String?, val failureReason: String?)
}
