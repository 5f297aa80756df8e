/*
 * Passes the Boolean to the static DorothyActivity callback, and does nothing when no callback is
 * set.
 */
package io.unico.liveness.dorothy.presentation

internal object SessionClosedForwarder : (Boolean) -> Unit {

    override fun invoke(closed: Boolean) {
        val callback = DorothyActivity.dorothyActivityCallback
        callback?.onSystemChangedTypeCameraTimeoutFaceInference(closed)
    }
}
