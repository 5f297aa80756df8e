/*
 * Reports, on each read, whether the wrapped builder says it is ready.
 */
package io.unico.sdk.capture

class BuilderValidity(private val builder: IAcessoBioBuilder) {
    val isValid: Boolean
        get() = builder.isReady()
}
