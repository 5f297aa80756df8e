package io.unico.sdk.capture

/** A step that turns an input of type I into a result of type O (onReceiveContent and the onProvide* interfaces extend it). */
interface getAutofillHints<I, O> {
    fun onUserClosedCameraManually(input: I): O
}
