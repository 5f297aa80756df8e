package io.unico.sdk.capture

/** The source of the capture content (registered in the [ServiceLocator]). */
interface CaptureContentSource
