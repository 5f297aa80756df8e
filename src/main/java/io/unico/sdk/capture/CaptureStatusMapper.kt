/*
 * Turns integer error codes into CaptureStatus values: -1 asks the injected provider for the
 * current status, the listed codes map to fixed Failure codes, and any other code becomes
 * Failure(70).
 */
package io.unico.sdk.capture

class CaptureStatusMapper(private val statusProvider: CaptureStatusProvider) {

    fun fromCode(errorCode: Int): CaptureStatus {
        return when (errorCode) {
            -1 -> {
                statusProvider.getStatus()
            }
            3 -> newShortcut(37)
            4 -> newShortcut(73)
            5 -> newShortcut(74)
            6 -> newShortcut(71)
            7 -> newShortcut(40)
            12 -> newShortcut(75)
            13 -> newShortcut(41)
            // Codes 8, 9 and 10 all give the same Failure, so callers cannot tell them apart.
            8,9,10 -> newShortcut(72)
            else -> CaptureStatus.Failure(70)
        }
    }

    private fun newShortcut(code:Int):CaptureStatus.Failure {
        return CaptureStatus.Failure(code)
    }
}
