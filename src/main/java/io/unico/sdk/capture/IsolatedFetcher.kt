package io.unico.sdk.capture

/** A part of the [CaptureLayer] that [LayerProvider] finds in the store; nothing is called on it. */
interface IsolatedFetcher
