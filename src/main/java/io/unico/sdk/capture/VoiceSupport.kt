package io.unico.sdk.capture

import android.content.Context

/** Built on the host context ([VoiceSupportProvider]). */
class VoiceSupport(val context: Context)
