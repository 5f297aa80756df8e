package io.unico.sdk.capture

/** The capture core's connectivity checker, registered once by the loader's first module. */
class ConnectivityChecker
