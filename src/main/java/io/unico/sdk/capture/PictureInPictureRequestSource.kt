package io.unico.sdk.capture

/** A picture-in-picture request source that a provider of the dependency store looks up or builds; nothing is called on it. */
interface PictureInPictureRequestSource
