package io.unico.sdk.capture

/** Hears a CaptureModuleComponent's changes. */
interface CaptureChangeListener
