/*
 * Routes a configuration task, or a parsed project configuration, to the matching ConfigListener
 * callback. When neither a known task type nor a usable configuration is found, it reports
 * ConfigError.INVALID_CONFIG. Both entry points are stateless static helpers that
 * AcessoBioConfigJsonClientInfo calls.
 */
package io.unico.sdk.capture

class AcessoBioConfigJson {
    companion object {
        @JvmStatic
        fun dispatchTask(info: ConfigListener, task: ConfigTask) {
            when (task) {
                is TokenConfigTask -> info.onTokenTask(task)
                is FullConfigTask -> info.onFullTask(task)
                is CustomConfigTask -> info.onCustomTask(task)
                else -> info.onConfigError(ConfigError.INVALID_CONFIG)
            }
        }

        @JvmStatic
        fun validateConfig(info: ConfigListener, projectInfo: AcessoBioConfigJsonProjectInfo) {
            // The full check runs first because a full config also requires a token; testing the
            // token first would catch every full config, and onFullConfig would never fire.
            when {
                hasFullConfig(projectInfo) -> info.onFullConfig(projectInfo)
                hasToken(projectInfo) -> info.onTokenConfig(projectInfo)
                else -> info.onConfigError(ConfigError.INVALID_CONFIG)
            }
        }

        // Every value of the project configuration, including the SDK key parts, must be present and non-blank.
        private fun hasFullConfig(projectInfo: AcessoBioConfigJsonProjectInfo): Boolean =
            !projectInfo.ec.isNullOrBlank() &&
                    !projectInfo.dk.isNullOrBlank() &&
                    !projectInfo.sdkPk?.primaryValue().isNullOrBlank() &&
                    !projectInfo.sdkPk?.secondaryValue().isNullOrBlank() &&
                    !projectInfo.sdkPk?.tertiaryValue().isNullOrBlank() &&
                    !projectInfo.token.isNullOrBlank()

        private fun hasToken(projectInfo: AcessoBioConfigJsonProjectInfo): Boolean =
            !projectInfo.token.isNullOrBlank()
    }
}
