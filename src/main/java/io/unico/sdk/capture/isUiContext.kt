package io.unico.sdk.capture

/** A check over an input of type I with a result of type O (peekWallpaper extends it). */
interface isUiContext<I, O>
