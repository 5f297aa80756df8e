package io.unico.sdk.capture

/**
 * An error of the capture flow: a message, a code and the cause, if any. The named cases that the flow
 * reports are its subclasses.
 */
open class CaptureError(val message: String = "", val code: Int = 0, val cause: Throwable? = null) {

    constructor(cause: Throwable, context: ErrorContext) : this(cause.message ?: context.name, 0, cause)

    object RequestFailed : CaptureError("request failed")

    object CameraFailed : CaptureError("camera failed")

    object LivenessInitFailed : CaptureError("liveness init failed")

    /** A document screen was opened for a document type it has no frame for. */
    object UnsupportedDocumentType : CaptureError("unsupported document type")

    /** The media of a capture could not be used. */
    object InvalidMedia : CaptureError("invalid media") {
        fun code(): Int = code
    }

    /** A failure known by its numeric code. */
    class Failure(code: Int) : CaptureError("capture failed ($code)", code)

    override fun toString(): String = "CaptureError(message=$message, code=$code)"
}
