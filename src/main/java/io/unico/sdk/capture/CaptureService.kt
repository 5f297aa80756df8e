package io.unico.sdk.capture

import android.content.Context

/** The capture service that the providers resolve from the [ServiceLocator] store. */
interface CaptureService {
    companion object {
        /** The service that DispatchHoverEventFactory builds on the app's context, its dependency and two names. */
        operator fun invoke(context: Context, dependency: CaptureDependency, first: String, second: String): CaptureService =
            ContextCaptureService(context, dependency, first, second)
    }
}

/** A [CaptureService] that holds the context, dependency and names it was built on. */
private class ContextCaptureService(
    val context: Context,
    val dependency: CaptureDependency,
    val first: String,
    val second: String,
) : CaptureService
