/*
 * Builds a UnicoCheckLoaderloadSdkInjections12 by looking up its getColorTextMessage dependency in
 * Injector.
 */
package io.unico.sdk.capture

internal object CameraOpener1 : Function0<UnicoCheckLoaderloadSdkInjections118> {
    override fun invoke(): UnicoCheckLoaderloadSdkInjections118 {
        // A null result means nothing is registered for getColorTextMessage, so this throws
        // NotImplementedError.
        val concreteClass = Injector.resolve(getColorTextMessage::class)
                ?: throw NotImplementedError(
                    getColorTextMessage::class.simpleName + ""
                )

        return UnicoCheckLoaderloadSdkInjections12(concreteClass as getColorTextMessage)
    }

}
