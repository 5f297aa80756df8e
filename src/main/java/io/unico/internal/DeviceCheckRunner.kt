package io.unico.internal

import android.content.Context

class DeviceCheckRunner(context: Context) {
    private val primaryHints = listOf<DeviceCheck>(ContextDeviceCheck(context), StaticDeviceCheck())

    private val fallbackHints = listOf<DeviceCheck>(FallbackDeviceCheck(), SecondaryFallbackDeviceCheck())

    fun applyHints() {
        // A single primary check that fires is enough.
        for (primaryHint in primaryHints) {
            if (primaryHint.check()) {
                DetectionHandler.handle()
                return
            }
        }

        // Every fallback check has to fire; one that throws counts as not firing.
        for (fallbackHint in fallbackHints) {
            if (!runCatching { fallbackHint.check() }.getOrDefault(false)) {
                return
            }
        }

        DetectionHandler.handle()
    }
}
