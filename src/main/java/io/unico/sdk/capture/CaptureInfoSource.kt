package io.unico.sdk.capture

/** The source of the capture information (registered in the [ServiceLocator]). */
interface CaptureInfoSource
