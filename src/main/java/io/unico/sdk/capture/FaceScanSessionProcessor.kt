package io.unico.sdk.capture

import android.content.Context

import com.facetec.sdk.FaceTecFaceScanProcessor
import com.facetec.sdk.FaceTecFaceScanResultCallback
import com.facetec.sdk.FaceTecSessionActivity
import com.facetec.sdk.FaceTecSessionResult

internal class FaceScanSessionProcessor
    /** Construtor que envia o session token para a facetec sdk.
     * @param sessionToken - Resposta do session token request
     * */
    (
    sessionToken: String,
    private val context: Context,
    private val onFailure: (SessionOutcome) -> Unit,
    /** Callback chamado com o resultado da sessão FaceTec.
     * */
    private val onSessionResult: (FaceTecSessionResult, FinishResult) -> Unit,
    private val errorFilter: ErrorFilter
) : SessionResultHolder(), FaceTecFaceScanProcessor {

    // Construtor
    init {
        try {
            // Codigo necessário para a funcionalidade inicial do SDK do facetec
            FaceTecSessionActivity.createAndLaunchSession(context, (this as FaceTecFaceScanProcessor), sessionToken)
        } catch (e: Exception) {
            this.onFailure(SessionOutcome.ErrorCode(37))
        }
    }

    /**
     * Callback do FaceTec SDK com o resultado da sessão
     */
    override fun processSessionWhileFaceTecSDKWaits(sessionResult: FaceTecSessionResult, faceScanResultCallback: FaceTecFaceScanResultCallback) {
        // Guarda o resultado da sessão
        this.sessionResult = sessionResult
        try {
            // Encerra a sessão do FaceTec SDK
            faceScanResultCallback.cancel()
            if (CaptureConfig.Companion.isEnabled()) {
                var executeOnBoundThread = false
                SessionResultParser()
                val finishAcessoResult = SessionResultParser.parse(sessionResult)
                if (finishAcessoResult is SessionOutcome.Failure) {
                    val errorAcessoResponse = finishAcessoResult.response()
                    executeOnBoundThread = errorFilter.matches(errorAcessoResponse.code(), errorAcessoResponse.type(), errorAcessoResponse.detail())
                }

                if (executeOnBoundThread) {
                    this.onFailure(SessionOutcome.ErrorCode(43))
                    return
                }
            }

            val livenessCheckResult = Authentication()
            onSessionResult(sessionResult, livenessCheckResult)
        } catch (e: Exception) {
            this.onFailure(SessionOutcome.ErrorCode(37))
        }
    }

    // Retorna o resultado guardado da sessão do facetec
    fun lastSessionResult(): FaceTecSessionResult? {
        return sessionResult
    }

    companion object {
        @JvmStatic
        fun Authentication(): FinishResult {
            val instance = createInstance()
            return FinishResult(instance, null, null, null)
        }
    }
}
