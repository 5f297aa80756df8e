package io.unico.sdk.capture

/** Builds the [DeviceMetadata] of the device the SDK runs on. */
interface DeviceMetadataFactory {
    fun create(): DeviceMetadata
}

/** Hands out the [DeviceInfo] that a [DeviceMetadataFactory] reads. */
fun interface DeviceInfoProvider {
    fun deviceInfo(): DeviceInfo
}

/** What the SDK reports about the device; [DefaultDeviceMetadataFactory] leaves the three unnamed slots null. */
class DeviceMetadata(
    val platform: String,
    val deviceId: String,
    val osVersion: String?,
    val manufacturer: String?,
    val model: String?,
    val sixth: String?,
    val build: String,
    val brand: String?,
    val ninth: String?,
    val tenth: String?
)
