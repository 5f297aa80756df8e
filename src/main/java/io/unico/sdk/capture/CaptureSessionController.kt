/*
 * Declares how a capture session is opened and how a selfie or document is captured; captureSelfie
 * reports completion through onDone.
 */
package io.unico.sdk.capture

interface CaptureSessionController {

    fun openSession(faceInference: SelfieConfig, config: SessionConfig)

    fun captureSelfie(
        selfieConfig: SelfieConfig,
        livenessConfig: LivenessConfig,
        onDone: () -> Unit
    )

    fun captureDocument(docType: Boolean)

}
