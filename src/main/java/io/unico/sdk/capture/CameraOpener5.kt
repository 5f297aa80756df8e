/*
 * Factory whose invoke returns setCameraBioManager() as the getColorTextMessage instance.
 */
package io.unico.sdk.capture

internal object CameraOpener5 : Function0<getColorTextMessage> {
    override fun invoke(): getColorTextMessage = setCameraBioManager()

}
