package io.unico.sdk.capture

/** The device of a bio capture, which CaptureInjector registers (BioDeviceProvider makes the default). */
interface BioDevice {
    class Impl : BioDevice
}
