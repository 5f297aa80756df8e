package io.unico.sdk.capture

/** The liveness SDK as the capture SDK drives it: [LivenessBridge]. */
typealias LivenessSdkWrapper = LivenessBridge
