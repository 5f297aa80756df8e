package com.privora.acessobio_android.onboarding.models

/** Project credentials, read from a config JSON or an [com.privora.acessobio_android.onboarding.AcessoBioConfigDataSource]. */
data class AcessoBioConfig(
    val projectNumber: String,
    val projectId: String,
    val mobileSdkAppId: String,
    val bundleIdentifier: String,
    val hostInfo: String,
    val hostKey: String
)
