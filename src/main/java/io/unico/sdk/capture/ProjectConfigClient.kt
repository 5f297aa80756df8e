package io.unico.sdk.capture

/** The project configuration that [ProjectConfigClient] loads: the same project info the HTTP path reads. */
typealias ProjectConfig = AcessoBioConfigJsonProjectInfo

/** Why [ProjectConfigClient] could not load the configuration. */
typealias ProjectConfigError = ApiError

/** Loads a project's configuration for a host key and locale and hands it to the callback. */
interface ProjectConfigClient {
    suspend fun fetch(key: String, locale: String, callback: ProjectConfigCallback)
}

/** Hears how [ProjectConfigClient.fetch] ended. */
interface ProjectConfigCallback {
    fun onLoaded(config: ProjectConfig)

    fun onFailed(error: ProjectConfigError)
}
