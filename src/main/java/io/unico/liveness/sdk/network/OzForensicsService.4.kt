/*
 * Hands an analysis lookup by id and an optional listener to launchCancelable on the injected
 * coroutine scope, and returns the Cancelable it produces so the caller can stop the request.
 */
package io.unico.liveness.sdk.network

import android.content.SharedPreferences
import io.unico.internal.AnalysesOptimizer
import io.unico.internal.LicenseResultCodes
import io.unico.internal.LicenseSession
import io.unico.internal.ServiceInitializer
import io.unico.internal.ServiceLogger
import io.unico.internal.launchCancelable
import io.unico.liveness.sdk.core.Cancelable
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.network.model.AnalysesResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The scope passed here decides where every lookup runs, so cancelling that scope also ends
 * requests started through getAnalysis.
 */
class OzForensicsService(
    private val scope: CoroutineScope,
    internal val mediaSetInit: ServiceInitializer,
    private val analysesOptimizer: AnalysesOptimizer,
    private val nativeLib: NativeLibWrapper,
    private val resultCodes: LicenseResultCodes,
    private val logLevel: ServiceLogger
) {
    private var analysisListener: LicenseSession? = null
    /**
     * Internal and nullable, it starts unset, so code in the module that reads it must handle
     * null.
     */
    internal var licenseSession: LicenseSession? = null
    private var preferences: SharedPreferences? = null

    // Runs the lookup in the service scope and reports the result to the listener.
    fun getAnalysis(id: String, listener: StatusListener<AnalysesResponse>?): Cancelable =
        scope.launchCancelable(
            { getAnalysisInternal(id) },
            listener
        )
}
