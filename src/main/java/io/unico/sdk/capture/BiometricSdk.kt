package io.unico.sdk.capture

import android.content.Context

/** The face-scan engine as the capture SDK drives it. */
interface BiometricSdk {
    fun createUserAgent(): String

    fun configureAuditTrailType()

    fun configureMaxAuditTrailImages()

    fun applyDynamicStrings(texts: CaptureTexts)

    fun initialize(
        context: Context,
        productionKey: String,
        deviceKeyIdentifier: String,
        publicKey: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    )
}
