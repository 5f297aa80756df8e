package io.unico.sdk.capture

/** The second settings object of a CaptureFlagSettings. */
interface SettingB
