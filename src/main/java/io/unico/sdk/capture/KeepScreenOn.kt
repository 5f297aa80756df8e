package io.unico.sdk.capture

/** Whether the screen stays on, as a [SuspendKeepScreenProvider] fetches it. */
class KeepScreenOn
