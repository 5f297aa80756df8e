package io.unico.sdk.capture

/** The face events that FaceEventLambda hands out. */
interface FaceEvent
