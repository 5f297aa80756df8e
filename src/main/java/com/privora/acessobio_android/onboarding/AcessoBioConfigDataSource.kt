package com.privora.acessobio_android.onboarding

/** The project credentials that a camera is prepared with (see AcessoBioConfigMapper). */
interface AcessoBioConfigDataSource {
    val projectNumber: String?
    val projectId: String?
    val mobileSdkAppId: String?
    val bundleIdentifier: String
    val hostInfo: String?
    val hostKey: String
}
