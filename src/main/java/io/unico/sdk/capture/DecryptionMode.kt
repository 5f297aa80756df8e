package io.unico.sdk.capture

/** Which of the configuration's encrypted values a [DecryptionRequest] holds. */
enum class DecryptionMode {
    HOST_KEY,
    HOST_INFO
}
