package com.privora.acessobio_android.onboarding.models

import com.google.gson.annotations.SerializedName

/** The project's config file as read from the host app's assets (see io.unico.sdk.capture.ConfigLoader). */
data class AcessoBioConfigJson(
    @SerializedName("project_info") val projectInfo: ProjectInfo? = null,
    @SerializedName("client_info") val clientInfo: ClientInfo? = null,
    @SerializedName("host_info") val hostInfo: HostInfo? = null
) {
    data class ProjectInfo(
        @SerializedName("project_number") val projectNumber: String? = null,
        @SerializedName("project_id") val projectId: String? = null
    )

    data class ClientInfo(
        @SerializedName("mobilesdk_app_id") val mobilesdkAppId: String? = null,
        @SerializedName("android_client_info") val androidClientInfo: AndroidClientInfo? = null
    )

    data class AndroidClientInfo(@SerializedName("package_name") val packageName: String? = null)

    data class HostInfo(
        @SerializedName("host_info") val hostInfo: String? = null,
        @SerializedName("host_key") val hostKey: String? = null
    )
}
