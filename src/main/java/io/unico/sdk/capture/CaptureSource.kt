package io.unico.sdk.capture

/** The source a CaptureModuleComponent is built on. */
interface CaptureSource
