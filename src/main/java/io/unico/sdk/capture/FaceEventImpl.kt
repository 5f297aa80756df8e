package io.unico.sdk.capture

/** The [FaceEvent] over the registered [FaceEventSource]. */
class FaceEventImpl(private val source: FaceEventSource) : FaceEvent
