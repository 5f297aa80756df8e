package io.unico.sdk.capture

/**
 * The device features that DeviceFeatureMonitor reads through six hidden helpers, and whether the device reported
 * a change since (DeviceChangeCallback).
 */
class DeviceFeatures(
    val first: Boolean,
    val second: Boolean,
    val third: Boolean,
    val fourth: Boolean,
    val fifth: Boolean,
    val sixth: Boolean,
    changed: Boolean
) {
    var changed: Boolean = changed
        private set

    fun applyChange(changed: Boolean) {
        this.changed = changed
    }
}

/** A device-change callback that DeviceFeatureMonitor registers with a hidden helper. */
object DeviceChangeCallback {
    /** Hears the value before and after a change. */
    fun interface Listener {
        fun onChange(first: Any?, second: Any?)
    }
}
