package io.unico.sdk.capture

/** A helper of the document screen's capture; the screen only keeps a reference to it. */
interface CaptureHelper
