package io.unico.sdk.capture

/** Another name for [CaptureDependency], what a [DefaultCaptureService] is built on (CaptureServiceDependencyFactory). */
typealias CaptureServiceDependency = CaptureDependency
