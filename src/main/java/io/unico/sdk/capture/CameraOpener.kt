/*
 * Registers two factory objects with Injector, each keyed by the type it produces: CameraOpener5
 * for getColorTextMessage and CameraOpener1 for UnicoCheckLoaderloadSdkInjections118.
 */
package io.unico.sdk.capture

internal class CameraOpener: InjectionModule {
    override fun inject() {
        Injector.register(
            getColorTextMessage::class, CameraOpener5
        )
        Injector.register(UnicoCheckLoaderloadSdkInjections118::class, CameraOpener1)
    }
}
