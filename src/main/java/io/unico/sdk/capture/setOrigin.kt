package io.unico.sdk.capture

/** The session's listener: hears the capture screen's errors, checks and closing ([AcessoBio] calls it). */
interface setOrigin {
    fun onErrorAcessoBio(code: Int, description: String)
    fun onErrorAcessoBio(error: MobileSdkAppId)
    fun deliverCheck(check: UnicoCheck)
    fun deliverCheckWithAction(check: UnicoCheck, action: () -> Unit)
    fun onClosed(reason: ProjectNumber)
}
