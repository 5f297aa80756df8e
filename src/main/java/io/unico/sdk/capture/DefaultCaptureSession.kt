package io.unico.sdk.capture

/** What CaptureSessionProvider builds the session from: the dependency registered in the store. */
interface CaptureSessionDependency

/** The session that CaptureSessionProvider builds over the registered [CaptureSessionDependency]. */
class DefaultCaptureSession(private val dependency: CaptureSessionDependency)
