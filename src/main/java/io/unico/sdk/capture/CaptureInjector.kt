/*
 * Registers four service providers in ServiceRegistry, giving LaidOutProvider this injector so it
 * can later read the stored context.
 */
package io.unico.sdk.capture

import android.content.Context

class CaptureInjector(internal val context: Context) : InjectionModule {

    override fun inject() {
        ServiceRegistry.register(BioDevice::class, BioDeviceProvider)
        ServiceRegistry.register(LaidOut::class, LaidOutProvider(this))
        ServiceRegistry.register(Clickable::class, ClickableProvider)
        ServiceRegistry.register(WillNotDraw::class, WillNotDrawProvider)
    }
}
