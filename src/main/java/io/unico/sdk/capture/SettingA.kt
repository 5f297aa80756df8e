package io.unico.sdk.capture

/** The first settings object of a CaptureFlagSettings. */
interface SettingA
