package io.unico.sdk.capture

/** The source of the access names that an [AccessNameProvider] gives (registered in the [ServiceLocator]). */
interface AccessNameSource
