/*
 * Starts a face-scan session as soon as an instance is built, and acts as that session's
 * processor. The SDK later calls processSessionWhileFaceTecSDKWaits, which cancels the SDK
 * callback and passes the raw result to onResult. An exception from either the launch or the
 * delivery is caught and reported only through the argument-less onError.
 */
package io.unico.sdk.capture

import android.content.Context

import com.facetec.sdk.FaceTecFaceScanProcessor
import com.facetec.sdk.FaceTecFaceScanResultCallback
import com.facetec.sdk.FaceTecSessionActivity
import com.facetec.sdk.FaceTecSessionResult

internal class FaceScanSessionLauncher(
    sessionToken: String,
    private val context: Context,
    private val onResult: (FaceTecSessionResult) -> Unit,
    private val onError: () -> Unit
) : FaceTecFaceScanProcessor {

    init {
        launchSession(sessionToken)
    }

    private fun launchSession(sessionToken: String) {
        try {
            FaceTecSessionActivity.createAndLaunchSession(context, this, sessionToken)
        } catch (e: Exception) {
            onError()
        }
    }

    override fun processSessionWhileFaceTecSDKWaits(sessionResult: FaceTecSessionResult, callback: FaceTecFaceScanResultCallback) {
        try {
            // The callback is cancelled before onResult runs, so this class never hands a
            // processed result back to the SDK.
            callback.cancel()
            deliver(sessionResult)
        } catch (e: Exception) {
            onError()
        }
    }

    private fun deliver(sessionResult: FaceTecSessionResult) = onResult(sessionResult)
}
