package io.unico.sdk.capture

/** The capture core's device metrics, registered by the loader's first module. */
class DeviceMetrics
