package io.unico.sdk.capture

/** Looked up in the store by [ListView10]; nothing registers one and nothing is called on it. */
interface setForegroundTintBlendMode
