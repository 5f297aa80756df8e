package io.unico.sdk.capture

/** Receives the outcome of checking a capture configuration (see [AcessoBioConfigJson]). */
interface ConfigListener {
    fun onTokenTask(task: TokenConfigTask)

    fun onFullTask(task: FullConfigTask)

    fun onCustomTask(task: CustomConfigTask)

    fun onFullConfig(projectInfo: AcessoBioConfigJsonProjectInfo)

    fun onTokenConfig(projectInfo: AcessoBioConfigJsonProjectInfo)

    fun onConfigError(error: ConfigError)
}
