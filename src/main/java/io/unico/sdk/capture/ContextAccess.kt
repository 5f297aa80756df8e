package io.unico.sdk.capture

/** Access to the context's services (registered in the [ServiceLocator]). */
interface ContextAccess
