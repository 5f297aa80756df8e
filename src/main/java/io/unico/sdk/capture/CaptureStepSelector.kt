package io.unico.sdk.capture

internal class CaptureStepSelector(
    private val visible: StepConverter
) {
    // Converts the step only while the feature toggle is on.
    fun select(rationale: CaptureStep): ConvertedStep {
        return if (FeatureToggle.current.isEnabled()) {
            visible.convert(rationale)
        } else {
            rationale as ConvertedStep
        }
    }
}
