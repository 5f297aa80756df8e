package io.unico.sdk.capture

/** The types [CaptureSessionModule] registers its providers under; the first commit names them only there. */
interface CaptureConfiguration

interface CaptureAnalytics

interface CaptureValidator

interface CaptureEncryptor

interface CaptureNavigator
