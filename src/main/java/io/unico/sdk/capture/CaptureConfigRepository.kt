package io.unico.sdk.capture

/** Loads the capture config for a feature, its metadata and the language (DefaultCaptureConfigRepository). */
interface CaptureConfigRepository {
    suspend fun load(featureType: String, metadata: String, lang: String): CaptureResult<CaptureConfig>
}

/** Fetches the capture config response that DefaultCaptureConfigRepository maps. */
interface CaptureConfigDataSource {
    suspend fun fetch(featureType: String, metadata: String, lang: String): CaptureResult<CaptureConfigResponse>
}

/** A fetched capture config: the session that it opens, and what [CaptureConfigMapper] maps. */
interface CaptureConfigResponse {
    fun session(): Session

    interface Session {
        fun id(): String
    }
}

/** Maps a fetched response to the [CaptureConfig], or null when it cannot. */
interface CaptureConfigMapper {
    fun map(response: CaptureConfigResponse): CaptureConfig?
}

/** Keeps the id of the session that the loaded config opened. */
interface CaptureSessionStore {
    fun setSessionId(id: String)
}
