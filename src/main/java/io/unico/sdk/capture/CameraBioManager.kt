package io.unico.sdk.capture

/**
 * What a camera screen tells the capture core when it ends without a picture: the session's timer ran out,
 * or the user went back. The core hands it to the screens (`DocumentXActivity.setCameraBioManager`).
 */
interface CameraBioManager {
    fun onTimeout()

    fun onUserCancelled()
}
