package io.unico.sdk.capture

/** The capture core's resource loader, registered by the loader's first module. */
class ResourceLoader
