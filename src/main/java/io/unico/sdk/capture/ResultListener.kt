package io.unico.sdk.capture

import com.privora.acessobio_android.services.dto.ErrorBio

/** What the capture screen reports back; [AcessoBio] passes each report on to the session's listener. */
interface ResultListener {
    fun onError(bio: ErrorBio)
    fun onCheck(check: UnicoCheck)
    fun onCheckWithAction(check: UnicoCheck, action: () -> Unit)
    fun onAppIdError()
    fun onPrimaryClose()
    fun onSecondaryClose()
    fun onCheckResult(check: UnicoCheck)
}
