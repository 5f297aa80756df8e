package io.unico.sdk.capture

/** The error that [AcessoBio] reports when the capture screen rejects the app id. */
enum class MobileSdkAppId { ERROR }
