/*
 * Converts the two configuration sources into an AcessoBioConfig. fromJson reads fields from
 * optional nested sections (projectInfo, clientInfo, hostInfo), and a missing section or field
 * becomes an empty string. fromDataSource reads flat fields, defaulting four of them to an empty
 * string and passing bundleIdentifier and hostKey through unchanged. @JvmStatic lets Java callers
 * use both as static methods.
 */
package io.unico.sdk.capture

import com.privora.acessobio_android.onboarding.AcessoBioConfigDataSource
import com.privora.acessobio_android.onboarding.models.AcessoBioConfig
import com.privora.acessobio_android.onboarding.models.AcessoBioConfigJson

object AcessoBioConfigMapper {

    @JvmStatic
    fun fromJson(configJson: AcessoBioConfigJson): AcessoBioConfig {
        // Each safe-call chain stops at the first null level, so a missing section and a missing
        // field both give "".
        return AcessoBioConfig(
            projectNumber = configJson.projectInfo?.projectNumber ?: "",
            projectId = configJson.projectInfo?.projectId ?: "",
            mobileSdkAppId = configJson.clientInfo?.mobilesdkAppId ?: "",
            bundleIdentifier = configJson.clientInfo?.androidClientInfo?.packageName ?: "",
            hostInfo = configJson.hostInfo?.hostInfo ?: "",
            hostKey = configJson.hostInfo?.hostKey ?: ""
        )
    }

    @JvmStatic
    fun fromDataSource(configJson: AcessoBioConfigDataSource): AcessoBioConfig {

        // Unlike the other four fields, bundleIdentifier and hostKey get no "" fallback, so their
        // values reach AcessoBioConfig exactly as the data source holds them.
        return AcessoBioConfig(
            projectNumber = configJson.projectNumber ?: "",
            projectId = configJson.projectId ?: "",
            mobileSdkAppId = configJson.mobileSdkAppId ?: "",
            bundleIdentifier = configJson.bundleIdentifier,
            hostInfo = configJson.hostInfo ?: "",
            hostKey = configJson.hostKey
        )
    }
}
