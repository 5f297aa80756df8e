/*
 * Wraps the static dispatch and validation of AcessoBioConfigJson so that any Exception they
 * raise, including one thrown by a listener callback, reaches the listener as
 * ConfigError.PROCESSING_FAILED instead of propagating.
 */
package io.unico.sdk.capture

class AcessoBioConfigJsonClientInfo(private val info: ConfigListener, private val json: AcessoBioConfigJson) {

    fun handleTask(task: ConfigTask) {
        try {
            AcessoBioConfigJson.dispatchTask(info, task)
        } catch (e: Exception) {
            info.onConfigError(ConfigError.PROCESSING_FAILED)
        }

    }

    fun handleConfig(projectInfo: AcessoBioConfigJsonProjectInfo) {
        try {
            AcessoBioConfigJson.validateConfig(info, projectInfo)
        } catch (e: Exception) {
            info.onConfigError(ConfigError.PROCESSING_FAILED)
        }

    }
}
