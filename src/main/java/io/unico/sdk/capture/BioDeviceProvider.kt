/*
 * Supplies a fresh BioDevice.Impl instance on every invocation.
 */
package io.unico.sdk.capture

internal object BioDeviceProvider : () -> BioDevice {
    override fun invoke() = BioDevice.Impl()
}
