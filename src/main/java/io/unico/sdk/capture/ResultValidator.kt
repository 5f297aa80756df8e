package io.unico.sdk.capture

/** Tells whether a liveness result's media must be refused (LivenessCaptureFlow, when validation is on). */
interface ResultValidator {
    fun isRejected(identifier: String, content: Map<String, Map<String, String>>): Boolean
}
