package io.unico.sdk.capture

/** The source of face events (registered in the [ServiceLocator]). */
interface FaceEventSource
