package io.unico.sdk.capture

/** Wraps the registry's [WrappedComponent] ([PictureInPictureActionsProvider]). */
class ComponentWrapper(val component: WrappedComponent)
