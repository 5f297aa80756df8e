package io.unico.sdk.capture

/** The device facts that the capture checks read (see [AndroidDeviceState]). */
interface DeviceState {
    fun hasNoKeyboard(): Boolean

    fun isSecureSettingEnabled(): Boolean

    fun matchesExternalStorageState(): Boolean
}
