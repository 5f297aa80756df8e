package io.unico.sdk.capture

/** Holds what a CaptureModuleComponent captured. */
interface CaptureHolder
