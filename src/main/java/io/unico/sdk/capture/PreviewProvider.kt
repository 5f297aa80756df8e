package io.unico.sdk.capture

/** The capture core's preview provider, registered by the loader's first module. */
class PreviewProvider
