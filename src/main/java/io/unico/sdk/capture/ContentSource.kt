package io.unico.sdk.capture

/** The content source a CaptureComponentImpl is built on. */
interface ContentSource
