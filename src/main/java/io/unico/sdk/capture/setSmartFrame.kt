package io.unico.sdk.capture

/** The session's two flags, which [AcessoBio] hands to the capture screen as intent extras. */
interface setSmartFrame {
    fun firstFlag(): Boolean
    fun secondFlag(): Boolean
}
