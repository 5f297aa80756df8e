package io.unico.sdk.capture

/** Holds the store's [RegisteredComponent] ([SecurityLambda]). */
class ComponentHolder(val component: RegisteredComponent)
