/*
 * Registers the core and extra capture modules with ModuleLoader in one call.
 */
package io.unico.sdk.capture

import o.CollectionUtils2

object ModuleInitializer {
    @JvmStatic
    fun loadModules() {
        ModuleLoader.load(CollectionUtils2.listOf(arrayOf<CaptureModule>(CoreCaptureModule, ExtraCaptureModule)))
    }
}
