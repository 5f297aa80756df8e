package io.unico.sdk.capture

/** The capture content that AccessibilityContentFactory hands out. */
interface CaptureContent
