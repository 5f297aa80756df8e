/*
 * Declares a CaptureHandler that holds a data provider and a result listener and adds no members
 * of its own.
 */
package io.unico.sdk.capture

class DefaultCaptureHandler(
    private val dataProvider: CaptureDataProvider,
    private val resultListener: CaptureResultListener,
) : CaptureHandler
