/*
 * Implements BiometricSdk by passing each call to the FaceTec SDK in production mode: it sets the
 * audit trail options and display strings, and it initializes with the given keys. The SDK's
 * boolean initialization result is turned into a call to exactly one of two callbacks.
 */
package io.unico.sdk.capture

import android.content.Context
import com.facetec.sdk.FaceTecAuditTrailImagesToReturn
import com.facetec.sdk.FaceTecAuditTrailType
import com.facetec.sdk.FaceTecSDK

class ProductionBiometricSdk : BiometricSdk {
    /**
     * Passes an empty string as the session argument when building the user agent.
     */
    override fun createUserAgent(): String = FaceTecSDK.createFaceTecAPIUserAgentString("")
    override fun configureAuditTrailType() {
        // Sets audit trail images to the SDK's 640-pixel height setting.
        FaceTecSDK.setAuditTrailType(FaceTecAuditTrailType.HEIGHT_640)
    }

    override fun configureMaxAuditTrailImages() {
        FaceTecSDK.setMaxAuditTrailImages(FaceTecAuditTrailImagesToReturn.UP_TO_SIX)
    }

    override fun applyDynamicStrings(texts: CaptureTexts) {
        // CaptureTexts are converted into the SDK's dynamic string map before they are applied.
        FaceTecSDK.setDynamicStrings(DynamicStringsMapper.toDynamicStrings(texts))
    }

    override fun initialize(
        context: Context,
        productionKey: String,
        deviceKeyIdentifier: String,
        publicKey: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // The SDK reports completion through a callback, which passes its boolean to
        // handleInitializationResult.
        FaceTecSDK.initializeInProductionMode(
            context,
            productionKey,
            deviceKeyIdentifier,
            publicKey
        ) { isSuccess ->
            handleInitializationResult(onSuccess, onFailure, isSuccess)
        }
    }

    companion object {
        /**
         * Calls onSuccess when isSuccess is true, otherwise onFailure, and never both.
         */
        private fun handleInitializationResult(
            onSuccess: () -> Unit,
            onFailure: () -> Unit,
            isSuccess: Boolean
        ) {
            if (isSuccess) onSuccess()
            else onFailure()
        }
    }
}
