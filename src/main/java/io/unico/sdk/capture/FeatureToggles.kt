package io.unico.sdk.capture

/** Capture features that no server flag names; each stays off until it is switched on. */
class FeatureToggles {
    companion object {
        /** Whether LivenessCaptureFlow asks its ResultValidator about a successful result. */
        var resultValidation = false

        fun isResultValidationEnabled(): Boolean = resultValidation

        /** Whether CaptureRequestSender sends a capture's details along with its extras. */
        val current = Toggle()
    }

    /** A feature that is off until it is switched on. */
    class Toggle(var enabled: Boolean = false) {
        fun isEnabled(): Boolean = enabled
    }
}
