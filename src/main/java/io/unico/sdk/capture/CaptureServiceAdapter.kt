package io.unico.sdk.capture

/** The [CaptureDependency] that [FocusableProvider] makes of the [CaptureService] registered in [ServiceLocator]. */
class CaptureServiceAdapter(private val service: CaptureService) : CaptureDependency
