package io.unico.sdk.capture

/** Handles the capture screen's focus; registered in the ServiceLocator store (CaptureScreenModule). */
class FocusHandler
