package io.unico.sdk.capture

/** A configuration task with custom values. */
class CustomConfigTask : ConfigTask
