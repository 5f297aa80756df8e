package io.unico.sdk.capture

/** The status a capture ends with; a failure carries its error code (see CaptureStatusMapper). */
sealed class CaptureStatus {
    data class Failure(val code: Int) : CaptureStatus()

    /** The configuration holds no host key or host, so the SDK's start cannot ask for its project info. */
    object MISSING_CONFIGURATION : CaptureStatus()

    /** A request of the SDK's start did not complete. */
    object REQUEST_FAILED : CaptureStatus()

    companion object {
        /** The failure of an error without a known code, as [CaptureStatusMapper] gives it. */
        @JvmField
        val DEFAULT_ERROR = Failure(70)

        /** The failure that a server error's code stands for. */
        @JvmStatic
        fun fromCode(code: Int): CaptureStatus = Failure(code)
    }
}
