package io.unico.sdk.capture

/** Capture features that no server flag names; each stays off until it is switched on. */
class FeatureToggles {
    companion object {
        /** Whether LivenessCaptureFlow asks its ResultValidator about a successful result. */
        var resultValidation = false

        fun isResultValidationEnabled(): Boolean = resultValidation
    }
}
