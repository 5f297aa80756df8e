package io.unico.sdk.capture

import android.content.Context

/** The platform that the capture controller is built on: the app's context. */
class AndroidPlatform(val context: Context) : CaptureContract.Platform
