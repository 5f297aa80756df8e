package io.unico.sdk.capture

/** What a [ComponentDetector] found: the kind of component, whether one matched and its encoded name. */
data class DetectionResult(val type: ComponentType, val status: DetectionStatus, val encodedName: String?)
