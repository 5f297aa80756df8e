package io.unico.sdk.capture

/** A prepared document camera, handed to the camera's owner (see CaptureCallbacks.forwardDocumentCamera). */
interface DocumentCamera
