package io.unico.sdk.capture

import android.content.Context

// What DocumentCameraOpener builds for the document camera: it is made from the caller's context.
class removeDialog(val context: Context)
