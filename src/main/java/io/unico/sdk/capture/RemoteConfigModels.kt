package io.unico.sdk.capture

/** The remote capture config as the server sends it; CaptureConfigRemoteSource reads it into a [CaptureConfig]. */
object RemoteConfigModels {
    class Response(
        val identifier: String?,
        val version: String?,
        val timeout: Long?,
        val capture: Capture?,
        val features: Features?
    ) {
        companion object {
            /** The obfuscated accessor of a response's identifier (the response is the first argument). */
            @JvmStatic
            fun identifierOf(args: Array<Any?>, key: Int, check: Int, hash: Int): Any? = (args[0] as Response).identifier
        }
    }

    class Capture(val autoCapture: Boolean?, val smartFrame: Boolean?, val liveness: Boolean?, val thresholds: Thresholds?)

    class Thresholds(val items: List<Threshold>?)

    class Threshold(val name: String, val value: String)

    class Features(val sound: Boolean?, val vibration: Boolean?, val flash: Boolean?)
}

/** Fetches the remote capture config with the given headers. */
interface CaptureConfigSource {
    suspend fun fetchConfig(headers: @JvmSuppressWildcards Map<String, String>): ApiResult<CaptureConfig>
}

/** Gives the base URL of the config server. */
interface HostProvider {
    fun getBaseUrl(): String
}
