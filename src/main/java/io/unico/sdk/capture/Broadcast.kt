package io.unico.sdk.capture

/** A broadcast channel (registered in the [ServiceLocator]). */
interface Broadcast
