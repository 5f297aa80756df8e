/*
 * Holds a given CaptureHandler as a CaptureHandlerProvider implementation.
 */
package io.unico.sdk.capture

class DefaultCaptureHandlerProvider(private val handler: CaptureHandler) : CaptureHandlerProvider
