/*
 * Open holder of one string value that subclasses may override.
 */
package io.unico.sdk.capture

open class CheckValue(
    open val value: String
)
