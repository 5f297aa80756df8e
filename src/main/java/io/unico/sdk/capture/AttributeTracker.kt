package io.unico.sdk.capture

/** The attribute tracker that the dependency store hands out; ConfigRepositoryImpl sets the config's features on it. */
interface AttributeTracker {
    fun setAttribute(key: String, value: Boolean)
}
