package io.unico.sdk.capture

/** Holds the store's [RootComponent] ([PictureInPictureParamsProvider]). */
class RootComponentHolder(val rootComponent: RootComponent)
