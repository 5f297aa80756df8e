package io.unico.sdk.capture

/** Holds the entry type that [getClientInfo] walks. */
interface getPreferKeepClearRects {
    /** An entry: its type name and its value. */
    interface AcessoBioListener {
        fun onUserClosedCameraManually(): String

        fun onSystemClosedCameraTimeoutSession(): Any?
    }
}
