package io.unico.sdk.capture

/** The capture core's remote service, registered by the loader's first module. */
class RemoteService
