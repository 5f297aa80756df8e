package io.unico.sdk.capture

/** Looks for named components (meta-data keys, activities, providers) in the host package. */
interface ComponentDetector {
    fun detect(source: ComponentLookup): DetectionResult
}
