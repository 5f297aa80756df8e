package io.unico.sdk.capture

/** What a [DefaultCaptureService] is built on; registered in the [ServiceLocator] store. */
interface CaptureDependency
